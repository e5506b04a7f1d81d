/*
 * Loads one page of points records for the current member. It sends the member id and page number
 * to HttpUtils.pointlist and appends the returned list and count to the list view. A progress
 * indicator is shown before the request and hidden on success and on completion.
 */
package com.ixvafen.tangyu.presenter;

import android.view.View;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.MyListPresenter;
import com.ixvafen.tangyu.bean.JifenBean;
import com.ixvafen.tangyu.bean.JifensBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class JifenmingxiPresenter extends MyListPresenter<ArrayView<JifenBean>> {
    @Override
    public void getList(View view, int page, int pageSize, Object data) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        stringObjectMap.put("page", page);
        this.view.showProgress();
        HttpUtils.pointlist(new SubscriberRes<JifensBean>() {
            @Override
            public void onSuccess(JifensBean datas) {
                JifenmingxiPresenter.this.view.hideProgress();
                // The list view receives the page's items together with the count from the
                // response.
                JifenmingxiPresenter.this.view.addNews(datas.list, datas.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                JifenmingxiPresenter.this.view.hideProgress();
            }
        }, JiamiUtil.jiami(stringObjectMap));


    }
}
