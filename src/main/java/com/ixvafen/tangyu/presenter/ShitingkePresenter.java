/*
 * Fetches the logged-in member's ShitingkeBean list in one unpaged request: getData builds a map
 * holding only memberId, passes it through JiamiUtil.jiami to HttpUtils.auditionList, and forwards
 * the returned list unchanged to the EntityView through model().
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.ShitingkeBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShitingkePresenter extends BasePresenter<EntityView<ArrayList<ShitingkeBean>>> {
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        // getUserinfo() must already return a stored member here, or reading memberId throws
        // NullPointerException before any request is sent.
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.auditionList(new SubscriberRes<ArrayList<ShitingkeBean>>() {

            @Override
            public void onSuccess(ArrayList<ShitingkeBean> shitingkeBeans) {
                view.model(shitingkeBeans);

            }


            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
