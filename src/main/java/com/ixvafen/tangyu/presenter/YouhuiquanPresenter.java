/*
 * Serves MyListPresenter's paging hook: getList sends page, status and memberId through
 * JiamiUtil.jiami to HttpUtils.couponList, showing progress first. On success it hides progress
 * and appends the page to the ArrayView via addNews; onCompleted also hides progress.
 */
package com.ixvafen.tangyu.presenter;

import android.view.View;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.MyListPresenter;
import com.ixvafen.tangyu.bean.YouhuiquanBean;
import com.ixvafen.tangyu.bean.YouhuiquanBeans;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged coupon list for the logged-in member, filtered by the status string passed as condition.
 */
public class YouhuiquanPresenter extends MyListPresenter<ArrayView<YouhuiquanBean>> {

    @Override
    public void getList(View v, int page, int pageSize, Object condition) {
        // condition must be a String or null; any other type throws ClassCastException.
        String status = (String) condition;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("status", status);
        map.put("memberId",BaseApp.getmUtil().getUserinfo().memberId);
        view.showProgress();
        HttpUtils.couponList(new SubscriberRes<YouhuiquanBeans>() {

            @Override
            public void onSuccess(YouhuiquanBeans youhuiquanBeans) {
                view.hideProgress();
                // count can be null, so 0 is passed instead, because unboxing a null Integer would
                // throw NullPointerException; for example a response with three coupons and no
                // count calls addNews(list, 0).
                view.addNews(youhuiquanBeans.list,youhuiquanBeans.count==null?0:youhuiquanBeans.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));

    }
}
