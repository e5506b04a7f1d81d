package com.ixvafen.tangyu.presenter;

import android.view.View;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.MyListPresenter;
import com.ixvafen.tangyu.bean.OrderBean;
import com.ixvafen.tangyu.bean.OrdersBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged order list for the logged-in member, filtered by the status string that the caller passes
 * as condition.
 */
public class OrderPresenter extends MyListPresenter<ArrayView<OrderBean>> {

    @Override
    public void getList(View v, int page, int pageSize, Object condition) {
        // condition must be a String or null; any other type throws ClassCastException.
        String status = (String) condition;
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("page", page);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        // Both callbacks below hide the indicator, so it is cleared on either path.
        view.showProgress();
        HttpUtils.orderList(new SubscriberRes<OrdersBean>() {

            @Override
            public void onSuccess(OrdersBean ordersBean) {
                view.hideProgress();
                view.addNews(ordersBean.list,ordersBean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));

    }
}
