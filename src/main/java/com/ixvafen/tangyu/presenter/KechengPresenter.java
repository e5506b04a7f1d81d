/*
 * Requests a course list with an empty parameter map passed through JiamiUtil.jiami to
 * HttpUtils.kebiao_lishikecheng. It hands the returned list of KechengBean items straight to the
 * view's model method.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.KechengBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class KechengPresenter extends BasePresenter<EntityView<ArrayList<KechengBean>>> {
    public void getData() {
        // No member id or paging value is added, so every call sends the same empty parameters.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        HttpUtils.kebiao_lishikecheng(new SubscriberRes<ArrayList<KechengBean>>() {
            @Override
            public void onSuccess(ArrayList<KechengBean> data) {
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(stringObjectHashMap));
    }
}
