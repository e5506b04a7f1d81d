/*
 * Fetches the room list for the current member. It sends the member id through JiamiUtil.jiami to
 * HttpUtils.room and passes the returned list of JiaoshiBean items unchanged to the view's model
 * method.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.JiaoshiBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JiaoshiPresenter extends BasePresenter<EntityView<ArrayList<JiaoshiBean>>> {
    public void getData() {
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.room(new SubscriberRes<ArrayList<JiaoshiBean>>() {
            @Override
            public void onSuccess(ArrayList<JiaoshiBean> data) {
                // Each call overwrites what the view shows through model; results are not
                // accumulated.
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(stringObjectHashMap));
    }
}
