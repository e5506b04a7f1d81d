/*
 * Fetches class-hour data for the current member through HttpUtils.class_hour1. It sends only the
 * member id and passes the returned KeshiCikasBean straight to the view's model method.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.KeshiCikasBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class KeshiCikaPresenter extends BasePresenter<EntityView<KeshiCikasBean>> {
    public void getData() {
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        // The member id is read fresh from stored user info on each call.
        stringObjectHashMap.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.class_hour1(new SubscriberRes<KeshiCikasBean>() {
            @Override
            public void onSuccess(KeshiCikasBean data) {
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(stringObjectHashMap));
    }
}
