/*
 * Requests the partner-course list for the current member. It sends the member id to
 * HttpUtils.partnerCourse and passes the returned list of DaishangkeSubBean items unchanged to the
 * view's model method.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.DaishangkeSubBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Home_HuobankePresenter extends BasePresenter<EntityView<ArrayList<DaishangkeSubBean>>> {
    public void getData() {
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        // The member id comes from the stored user info through getmUtil, so it reflects whoever
        // is logged in when getData runs.
        stringObjectHashMap.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.partnerCourse(new SubscriberRes<ArrayList<DaishangkeSubBean>>() {
            @Override
            public void onSuccess(ArrayList<DaishangkeSubBean> data) {
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(stringObjectHashMap));
    }
}
