/*
 * Loads one page of messages for the current member. It sends the member id and page to
 * HttpUtils.messageList and appends the returned list and count to the list view. A progress
 * indicator is shown first and hidden on success and on completion.
 */
package com.ixvafen.tangyu.presenter;

import android.view.View;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.MyListPresenter;
import com.ixvafen.tangyu.bean.NewBean;
import com.ixvafen.tangyu.bean.NewsBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class NewsPresenter extends MyListPresenter<ArrayView<NewBean>> {
    @Override
    public void getList(View view, int page, int pageSize, Object data) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        stringObjectMap.put("page", page);
        this.view.showProgress();
        HttpUtils.messageList(new SubscriberRes<NewsBean>() {
            @Override
            public void onSuccess(NewsBean datas) {
                // Items are added before the progress indicator is hidden, the reverse of the
                // order the other list presenters use.
                NewsPresenter.this.view.addNews(datas.list, datas.count);
                NewsPresenter.this.view.hideProgress();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                NewsPresenter.this.view.hideProgress();
            }
        }, JiamiUtil.jiami(stringObjectMap));


    }
}
