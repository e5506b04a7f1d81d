/*
 * Fetches the home screen data for the current member by sending the member id from stored user
 * info to HttpUtils.index. It passes the returned bean straight to the view's model method.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.HomeDataBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<EntityView<HomeDataBean>> {
    public void getData() {
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        // Reads the member id from the stored user info on every call, so the request uses
        // whichever user is current.
        stringObjectHashMap.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
        HttpUtils.index(new SubscriberRes<HomeDataBean>() {
            @Override
            public void onSuccess(HomeDataBean bean) {
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(stringObjectHashMap));
    }
}
