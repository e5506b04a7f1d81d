/*
 * Serves MyListPresenter's paging hook for teacher lists: getList turns the ConditionBean into a
 * map of page, memberId, optional date and keyword, sends it jiami-processed to
 * HttpUtils.teacherList, and appends each returned page with its total count to the ArrayView via
 * addNews. Progress is shown before the call and hidden in both onSuccess and onCompleted.
 */
package com.ixvafen.tangyu.presenter;

import android.view.View;

import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.MyListPresenter;
import com.ixvafen.tangyu.bean.ConditionBean;
import com.ixvafen.tangyu.bean.TeacherBean;
import com.ixvafen.tangyu.bean.TeachersBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged teacher list for booking, filtered by the ConditionBean passed as condition.
 */
public class YuekePresenter extends MyListPresenter<ArrayView<TeacherBean>> {

    @Override
    public void getList(View v, int page, int pageSize, Object condition) {
        // condition must be a ConditionBean; a null condition makes getDate() throw
        // NullPointerException.
        ConditionBean conditionBean = (ConditionBean) condition;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
        // The date key is added only for a non-empty date, so an empty or missing date sends no
        // date filter at all.
        if (!StringUtil.isEmpty(conditionBean.getDate())) map.put("date", conditionBean.getDate());
        // keyword, unlike date, is always put, even when it is null.
        map.put("keyword", conditionBean.getKeyword());
        view.showProgress();
        HttpUtils.teacherList(new SubscriberRes<TeachersBean>() {

            @Override
            public void onSuccess(TeachersBean teachersBean) {
                view.hideProgress();
                view.addNews(teachersBean.list, teachersBean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));

    }


}
