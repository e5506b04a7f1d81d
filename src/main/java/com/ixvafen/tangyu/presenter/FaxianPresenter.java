/*
 * Loads one page of videos for a style id. It sends the member id, page and style id through
 * JiamiUtil.jiami to HttpUtils.videoList, then appends the returned list and count to the list
 * view. A progress indicator is shown before the request and hidden on success and again on
 * completion.
 */
package com.ixvafen.tangyu.presenter;

import android.view.View;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.MyListPresenter;
import com.ixvafen.tangyu.bean.FaxianBean;
import com.ixvafen.tangyu.bean.FaxianBeans;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class FaxianPresenter extends MyListPresenter<ArrayView<FaxianBean>> {
    @Override
    public void getList(View view, int page, int pageSize, Object data) {
        // data must be a String style id, or this cast throws ClassCastException. pageSize is not
        // sent.
        String styleId = (String) data;
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
        stringObjectMap.put("page", page);
        stringObjectMap.put("styleId", styleId);
        this.view.showProgress();
        HttpUtils.videoList(new SubscriberRes<FaxianBeans>() {
            @Override
            public void onSuccess(FaxianBeans data) {
                FaxianPresenter.this.view.hideProgress();
                FaxianPresenter.this.view.addNews(data.list,data.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // On a successful request hideProgress runs twice, once in onSuccess and once
                // here.
                FaxianPresenter.this.view.hideProgress();
            }
        }, JiamiUtil.jiami(stringObjectMap));
    }
}
