/*
 * Searches the member list. It sends the current member id and a caller-supplied keyword to
 * HttpUtils.memberList, and hands the resulting YaoqingUsersBean to the view's model method.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.YaoqingUsersBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class Home_YaoqinghuobanPresenter extends BasePresenter<EntityView<YaoqingUsersBean>> {
    public void getData(String keyword) {
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        // The keyword is put into the map as given. HashMap accepts a null value, so a null
        // keyword is still sent as an entry.
        stringObjectHashMap.put("keyword", keyword);
        HttpUtils.memberList(new SubscriberRes<YaoqingUsersBean>() {
            @Override
            public void onSuccess(YaoqingUsersBean data) {
                view.model(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(stringObjectHashMap));
    }
}
