/*
 * Serves MyListPresenter's paging hook: getList puts status, page number and the logged-in
 * member's id into a map, shows progress, and sends the jiami-processed map to
 * HttpUtils.vipRecord. A successful response hides progress and appends its list, with the total
 * count, to the ArrayView through addNews; onCompleted hides progress as well.
 */
package com.ixvafen.tangyu.presenter;

import android.view.View;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.MyListPresenter;
import com.ixvafen.tangyu.bean.VipOrderBean;
import com.ixvafen.tangyu.bean.VipOrdersBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged VIP purchase records for the logged-in member, filtered by the status string passed as
 * condition.
 */
public class VipOrderPresenter extends MyListPresenter<ArrayView<VipOrderBean>> {

    @Override
    public void getList(View v, int page, int pageSize, Object condition) {
        // condition must be a String or null, or the cast throws ClassCastException.
        String status = (String) condition;
        Map<String, Object> map = new HashMap<>();
        // A null status is kept in the map as a null value, since HashMap accepts null values.
        map.put("status", status);
        map.put("page", page);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        view.showProgress();
        HttpUtils.vipRecord(new SubscriberRes<VipOrdersBean>() {

            @Override
            public void onSuccess(VipOrdersBean vipOrderBeans) {
                view.hideProgress();
                view.addNews(vipOrderBeans.list,vipOrderBeans.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));

    }
}
