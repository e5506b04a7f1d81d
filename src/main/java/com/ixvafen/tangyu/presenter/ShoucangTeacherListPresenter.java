/*
 * Serves MyListPresenter's paging hook: getList packs page, memberId and keyword into a map,
 * passes it through JiamiUtil.jiami and sends it with HttpUtils.shoucang_teacherList. Each
 * returned page goes to the ArrayView through addNews together with the server's total count. The
 * progress indicator is shown before the request and hidden in both onSuccess and onCompleted.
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
import com.ixvafen.tangyu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged list of the member's saved teachers, filtered only by the keyword from the ConditionBean
 * passed as condition.
 */
public class ShoucangTeacherListPresenter extends MyListPresenter<ArrayView<TeacherBean>> {

    @Override
    public void getList(View v, int page, int pageSize, Object condition) {
        // condition must be a ConditionBean; a null condition makes getKeyword() throw
        // NullPointerException.
        ConditionBean conditionBean = (ConditionBean) condition;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("memberId",BaseApp.mUtil.getUserinfo().memberId);
        // A null keyword is still stored in the map as a null value, since HashMap accepts nulls.
        map.put("keyword",conditionBean.getKeyword());
        view.showProgress();
        // The request runs asynchronously, so getList returns before either callback below fires.
        HttpUtils.shoucang_teacherList(new SubscriberRes<TeachersBean>() {

            @Override
            public void onSuccess(TeachersBean teachersBean) {
                view.hideProgress();
                view.addNews(teachersBean.list,teachersBean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));

    }
}
