/*
 * Loads VipBeans for the logged-in member: getData sends a map holding only memberId, processed by
 * JiamiUtil.jiami, to HttpUtils.vipPrice and passes the result unchanged to the EntityView through
 * model(). No progress indicator is shown or hidden here.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.VipBeans;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class VipPresenter extends BasePresenter<EntityView<VipBeans>> {
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.vipPrice(new SubscriberRes<VipBeans>() {

            @Override
            public void onSuccess(VipBeans vipBeans) {
                view.model(vipBeans);

            }


            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
