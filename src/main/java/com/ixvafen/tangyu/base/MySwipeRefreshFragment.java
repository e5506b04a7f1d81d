/*
 * Gives the fragment list SmartRefreshLayout paging, with page, count (12) and condition carried
 * on each presenter request. The first page comes from the layout's own auto-refresh rather than a
 * direct call; refresh resets page to 1, load-more increments it, and addNews clears rows on page
 * 1 before appending.
 */
package com.ixvafen.tangyu.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tangyu.R;

import java.util.List;

/**
 * <P>P : Presenter</P>
 * <P>A : Adapter</P>
 * <P>M : Model</P>
 */
public abstract class MySwipeRefreshFragment<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends MyRecycleViewFragment<P, A, M> {

    SmartRefreshLayout mSmartRefreshLayout;

    public int page = 1;
    public int count = 12;

    public Object condition;

    public void setCondition(Object condition) {
        this.condition = condition;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);

        mSmartRefreshLayout = view.findViewById(R.id.smartLayout);
        if (mSmartRefreshLayout != null) {
            // autoRefresh is called before the listeners below are attached; the refresh it starts
            // reaches requestDataRefresh through them.
            mSmartRefreshLayout.autoRefresh();
            mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    requestDataRefresh();
                }
            });
            mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 下拉刷新数据
     */
    public void requestDataRefresh() {
        mSmartRefreshLayout.setNoMoreData(false);
        // Back to page 1 so addNews replaces the old rows instead of appending.
        page = 1;
        presenter.getList(rootView, page, count, condition);
    }

    @Override
    public void loadData() {
        // Overrides the parent's fixed page-1 request; the page advances before the request, so
        // page 1 becomes 2.
        page++;
        presenter.getList(rootView, page, count, condition);
    }

    @Override
    public void addNews(List<M> newses, int total) {
        if (page == 1) {
            adapter.getData().clear();
        }
        adapter.addData(newses);
        // With count 12, a reported 7 stops load-more until the next refresh calls
        // setNoMoreData(false).
        if (total < count)
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showProgress() {
        mSmartRefreshLayout.setEnableRefresh(true);
    }

    @Override
    public void hideProgress() {
        RefreshState state = mSmartRefreshLayout.getState();
        // Finishes only the gesture the state shows as running; unlike the activity version, no
        // empty view is set.
        if (state.isHeader) {
            mSmartRefreshLayout.finishRefresh();
        } else if (state.isFooter) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }
}
