/*
 * Shows a refreshable list of JifenBean rows by supplying the hooks that MySwipeRefreshActivity
 * asks for: the layout, a vertical linear layout manager, a JifenmingxiAdapter, a title and a
 * JifenmingxiPresenter. The back arrow closes the screen.
 */
package com.ixvafen.tangyu.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.JifenmingxiAdapter;
import com.ixvafen.tangyu.base.MySwipeRefreshActivity;
import com.ixvafen.tangyu.bean.JifenBean;
import com.ixvafen.tangyu.presenter.JifenmingxiPresenter;

/**
 * The type arguments tie the presenter, the adapter and the row bean together, so the base class
 * gets matching types from createPresenter and provideAdapter.
 */
public class JifenmingxiActivity extends MySwipeRefreshActivity<JifenmingxiPresenter, JifenmingxiAdapter, JifenBean> {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jifen_mingxi;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected JifenmingxiAdapter provideAdapter() {
        return new JifenmingxiAdapter();
    }

    @Override
    protected String provideTitle() {
        return "积分明细";
    }

    /**
     * Returns null, so no toolbar button text is supplied.
     */
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public JifenmingxiPresenter createPresenter() {
        return new JifenmingxiPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ivFanhui and smartLayout and wires the back click; until this runs, both fields
        // are null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finishActivity();
    }
}
