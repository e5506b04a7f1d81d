/*
 * Requests a list of question items with an empty parameter map passed through JiamiUtil.jiami,
 * and hands the returned list unchanged to the attached view's model method.
 */
package com.ixvafen.tangyu.presenter;

import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.bean.QuestionBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class CeshiPresenter extends BasePresenter<EntityView<ArrayList<QuestionBean>>> {
    public void getData() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        HttpUtils.exampleList(new SubscriberRes<ArrayList<QuestionBean>>() {
            @Override
            public void onSuccess(ArrayList<QuestionBean> data) {

                // The whole list is passed on unfiltered. An empty list still reaches model.
                view.model(data);
            }

            @Override
            public void onCompleted() {
                // Adds nothing to SubscriberRes's own completion handling.
                super.onCompleted();
            }
        }, JiamiUtil.jiami(stringObjectHashMap));
    }
}
