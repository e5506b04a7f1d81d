/*
 * Fetches the list of video categories with an empty parameter map passed through JiamiUtil.jiami.
 * It hands the returned list to the view's model method without changing it.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.FenleiBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class Home_FaxianParentPresenter extends BasePresenter<EntityView<ArrayList<FenleiBean>>> {
    public void getData() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        HttpUtils.videoStyle(new SubscriberRes<ArrayList<FenleiBean>>() {
            @Override
            public void onSuccess(ArrayList<FenleiBean> data) {
                // No progress indicator is shown or hidden around this request.
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(stringObjectHashMap));
    }
}
