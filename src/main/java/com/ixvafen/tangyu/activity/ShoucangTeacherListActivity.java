/*
 * Shows a three-column grid of teachers loaded through the swipe-refresh base class, filtered by a
 * keyword held in a ConditionBean that is handed to the base through setCondition. Tapping a card
 * or its tv_enter view opens YuyueDetailActivity with the teacher id as a string extra. Tapping
 * the iv_shoucang icon flips the teacher's is_focus flag locally, redraws that cell, then posts
 * the change and reloads the list on success. Typing in the name field or pressing search writes
 * the text into the same ConditionBean and calls requestDataRefresh, so every reload uses the
 * current keyword.
 */
package com.ixvafen.tangyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.ShoucangTeacherAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.MySwipeRefreshActivity;
import com.ixvafen.tangyu.bean.ConditionBean;
import com.ixvafen.tangyu.bean.TeacherBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.presenter.ShoucangTeacherListPresenter;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class ShoucangTeacherListActivity extends MySwipeRefreshActivity<ShoucangTeacherListPresenter,ShoucangTeacherAdapter,TeacherBean> {

    /**
     * Shared filter object; the search paths change its keyword in place rather than creating a
     * new one, so the base keeps seeing the instance given to setCondition.
     */
    ConditionBean conditionBean;


    @Override
    protected void initAllMembersView() {
        // The condition is set before the super call so the base has the filter while setting up
        // the list; the adapter field is used only after that call returns.
        setCondition(conditionBean = new ConditionBean());
        super.initAllMembersView();
        // Only views registered here raise child clicks; taps elsewhere on a card go to the item
        // click listener below.
        adapter.addChildClickViewIds(R.id.iv_shoucang, R.id.tv_enter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherBean teacherBean = (TeacherBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_shoucang:
                        // 收藏
                        Map<String, Object> map = new HashMap<>();
                        map.put("teacher_id", teacherBean.id);
                        // The flag is flipped before the request so the icon updates at once: for
                        // example, "1" becomes "2" and change is called with 2, which picks the
                        // cancel message; any value other than "1", including null, becomes "1".
                        if ("1".equals(teacherBean.is_focus)) {
                            teacherBean.is_focus = "2";
                            adapter.notifyItemChanged(position);
                            change(map, 2);
                        } else {
                            teacherBean.is_focus = "1";
                            adapter.notifyItemChanged(position);
                            change(map, 1);
                        }
                        break;
                    case R.id.tv_enter:
                        startActivity(new Intent(getContext(), YuyueDetailActivity.class)
                                .putExtra("id", "" + teacherBean.id));
                        break;
                }

            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TeacherBean teacherBean = (TeacherBean) adapter.getData().get(position);
                // 详情
                startActivity(new Intent(getContext(), YuyueDetailActivity.class)
                        .putExtra("id", "" + teacherBean.id));
            }
        });

        // Each edit, down to a single typed or deleted character, triggers a full reload with the
        // whole current text as the keyword.
        etTeacherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 搜索
                conditionBean.setKeyword(etTeacherName.getText().toString());
                requestDataRefresh();
            }
        });

    }

    /**
     * Adds memberId and type 1 to the caller's map, encrypts it with JiamiUtil.jiami and sends it
     * through HttpUtils.indexChange. flag only selects the toast text: 1 for set, any other value
     * for cleared. This callback handles only success, where the list is reloaded from the server;
     * otherwise the locally flipped flag stays as it is until the next refresh.
     */
    public void change(Map<String, Object> map, Integer flag) {
        // getUserinfo() is dereferenced directly, so a stored user profile is required before this
        // runs.
        map.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
        map.put("type", 1);
        HttpUtils.indexChange(new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (flag == 1) {
                    ToolsUtils.showSuccess("已收藏");
                } else {
                    ToolsUtils.showSuccess("已取消收藏");
                }
                requestDataRefresh();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected ShoucangTeacherAdapter provideAdapter() {
        return new ShoucangTeacherAdapter();
    }

    @Override
    protected String provideTitle() {
        // Null for both title and button text; the layout supplies its own back and search views.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shoucang_teacher;
    }

    @Override
    public ShoucangTeacherListPresenter createPresenter() {
        return new ShoucangTeacherListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields below and attaches onViewClicked, after super.onCreate has
        // set the content view.
        ButterKnife.bind(this);

    }

    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.et_teacher_name)
    EditText etTeacherName;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @OnClick({R.id.iv_fanhui, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.tv_search:
                // Does the same as the text watcher, so pressing search reruns the query for
                // unchanged text.
                conditionBean.setKeyword(etTeacherName.getText().toString());
                requestDataRefresh();
                break;
        }
    }
}
