/*
 * Fetches a single VipOrderBean for the given id: getData puts only that id into the request map,
 * passes it through JiamiUtil.jiami to HttpUtils.vipRecordInfo, and hands the returned bean to the
 * EntityView through model().
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.VipOrderBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class VipOrderInfoPresenter extends BasePresenter<EntityView<VipOrderBean>> {
    public void getData(String id) {
        Map<String, Object> map = new HashMap<>();
        // No memberId is sent here; the id alone selects the record.
        map.put("id", id);
        HttpUtils.vipRecordInfo(new SubscriberRes<VipOrderBean>() {

            @Override
            public void onSuccess(VipOrderBean vipOrderBean) {
                view.model(vipOrderBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

}
