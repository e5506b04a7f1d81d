/*
 * Fetches one YuyuekeBean: getData sends id, the logged-in member's id, type and date through
 * JiamiUtil.jiami to HttpUtils.teacherInfo and passes the returned bean unchanged to the
 * EntityView through model(). No progress indicator is shown.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.YuyuekeBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class YuyueDetailPresenter extends BasePresenter<EntityView<YuyuekeBean>> {

    public void getData(String id, Integer tid, Integer type, String date) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        // type and date may be null; HashMap stores them as null values instead of dropping the
        // keys.
        map.put("type", type);
        map.put("date", date);
        HttpUtils.teacherInfo(new SubscriberRes<YuyuekeBean>() {
            @Override
            public void onSuccess(YuyuekeBean yuyuekeBean) {
                view.model(yuyuekeBean);
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
