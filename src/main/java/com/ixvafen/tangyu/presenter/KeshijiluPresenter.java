/*
 * Loads one page of purchase records filtered by a condition bean. The bean's year, type, month
 * and minutes, with the page and member id, go through JiamiUtil.jiami to HttpUtils.classBuyList.
 * Each successful response is used twice: its list and count are appended to the list view, and
 * the whole response is also passed to model. A progress indicator is shown before the request and
 * hidden on success and on completion.
 */
package com.ixvafen.tangyu.presenter;

import android.view.View;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.MyListPresenter;
import com.ixvafen.tangyu.bean.KeshiConditionBean;
import com.ixvafen.tangyu.bean.KeshijiluBean;
import com.ixvafen.tangyu.bean.KeshijiluBeans;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class KeshijiluPresenter extends MyListPresenter<EntityArrayView<KeshijiluBean, KeshijiluBeans>> {
    @Override
    public void getList(View view, int page, int pageSize, Object data) {
        // data must be a KeshiConditionBean. Another type throws ClassCastException, and null
        // fails at the first getter below.
        KeshiConditionBean bean = (KeshiConditionBean) data;
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("page", page);
        stringObjectMap.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        stringObjectMap.put("year", bean.getYear());
        stringObjectMap.put("type", bean.getType());
        stringObjectMap.put("month", bean.getMonth());
        // The server key is "minutes", while its value comes from getMin.
        stringObjectMap.put("minutes", bean.getMin());

        this.view.showProgress();
        HttpUtils.classBuyList(new SubscriberRes<KeshijiluBeans>() {
            @Override
            public void onSuccess(KeshijiluBeans datas) {
                KeshijiluPresenter.this.view.hideProgress();
                // A null count is replaced by 0 before it is passed, so a response with no count
                // adds its list with a count of 0.
                KeshijiluPresenter.this.view.addNews(datas.list, datas.count == null ? 0 : datas.count);
                // model runs after addNews and receives the full response, so the view can read
                // fields beyond the list and count.
                KeshijiluPresenter.this.view.model(datas);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                KeshijiluPresenter.this.view.hideProgress();
            }
        }, JiamiUtil.jiami(stringObjectMap));
    }
}
