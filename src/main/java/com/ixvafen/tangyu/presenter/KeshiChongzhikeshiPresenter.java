/*
 * Fetches class-hour data for the current member. It sends the member id through
 * HttpUtils.class_hour2 and passes the returned KeshiChongzhikeshisBean unchanged to the view's
 * model method.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.KeshiChongzhikeshisBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class KeshiChongzhikeshiPresenter extends BasePresenter<EntityView<KeshiChongzhikeshisBean>> {
    public void getData() {
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.class_hour2(new SubscriberRes<KeshiChongzhikeshisBean>() {
            @Override
            public void onSuccess(KeshiChongzhikeshisBean data) {
                // No progress indicator is shown for this request, unlike the paged list
                // presenters.
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(stringObjectHashMap));
    }
}
