/*
 * Sends a password change for the logged-in member: update puts memberId plus the new and old
 * passwords into a map, passes it through JiamiUtil.jiami to HttpUtils.savePassword, and calls
 * success() on the StateView when a response arrives.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordPresenter extends BasePresenter<StateView> {
    public void update(String new_password, String old_password) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("new_password", new_password);
        map.put("old_password", old_password);
        // The raw SubscriberRes leaves the response untyped; its body is ignored, and only
        // reaching onSuccess matters.
        HttpUtils.savePassword(new SubscriberRes() {

            @Override
            public void onSuccess(Object o) {
                view.success();
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
