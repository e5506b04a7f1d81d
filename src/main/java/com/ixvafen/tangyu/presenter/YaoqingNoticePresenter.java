/*
 * Fetches the logged-in member's YaoqingNoticeBean list in one unpaged request: getData builds a
 * map with only memberId, passes it through JiamiUtil.jiami to HttpUtils.invitationList, and
 * forwards the returned list unchanged to the EntityView via model().
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.YaoqingNoticeBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class YaoqingNoticePresenter extends BasePresenter<EntityView<ArrayList<YaoqingNoticeBean>>> {
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        // getUserinfo() must return a stored member, or reading memberId throws
        // NullPointerException before the request starts.
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.invitationList(new SubscriberRes<ArrayList<YaoqingNoticeBean>>() {

            @Override
            public void onSuccess(ArrayList<YaoqingNoticeBean> yaoqingNoticeBean) {
                view.model(yaoqingNoticeBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
