/*
 * Fetches one order's details by sending the given order id to HttpUtils.orderIndo. It passes the
 * returned OrderInfoBean unchanged to the view's model method.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.OrderInfoBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class OrderInfoPresenter extends BasePresenter<EntityView<OrderInfoBean>>{
    public void getData(String orderId){
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        // orderId is the only parameter; no member id is added to this request.
        stringObjectHashMap.put("orderId", orderId);
        HttpUtils.orderIndo(new SubscriberRes<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean data) {
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(stringObjectHashMap));
    }
}
