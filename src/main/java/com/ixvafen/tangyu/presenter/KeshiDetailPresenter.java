/*
 * Fetches the detail record for one id. It sends the caller's id as the only parameter to
 * HttpUtils.class_info and passes the returned KeshiDetailBean to the view's model method.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.KeshiDetailBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class KeshiDetailPresenter extends BasePresenter<EntityView<KeshiDetailBean>> {
    public void getData(String id) {
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        // The id is sent exactly as given, with no member id alongside it.
        stringObjectHashMap.put("id", id);
        HttpUtils.class_info(new SubscriberRes<KeshiDetailBean>() {
            @Override
            public void onSuccess(KeshiDetailBean data) {
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(stringObjectHashMap));
    }
}
