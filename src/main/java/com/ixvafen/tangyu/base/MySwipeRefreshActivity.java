/*
 * Adds SmartRefreshLayout paging to the activity list: every presenter request carries page, count
 * (12) and condition, pull-to-refresh resets page to 1 and load-more increments it. addNews
 * replaces the rows on page 1 and appends otherwise, and hideProgress ends whichever gesture is
 * running.
 */
package com.ixvafen.tangyu.base;

import android.view.LayoutInflater;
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
public abstract class MySwipeRefreshActivity<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends MyRecycleViewActivity<P, A, M> {

    SmartRefreshLayout mSwipeRefreshWidget;

    public int page = 1;
    public int count = 12;

    /**
     * Sent unchanged with every request; null until setCondition is called.
     */
    public Object condition;

    public void setCondition(Object condition) {
        this.condition = condition;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Inflated once with no parent and reused as the adapter's empty view.
        viewEmpty = LayoutInflater.from(getContext()).inflate(R.layout.ui_kong, null);
        mSwipeRefreshWidget = findViewById(R.id.smartLayout);
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    requestDataRefresh();
                }
            });
            mSwipeRefreshWidget.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadData();
                }
            });

        }
        // The first page is requested once, during setup, with the condition held at that moment.
        // Call setCondition before this runs.
        presenter.getList(rootView, page, count, condition);
    }

    /**
     * 下拉刷新数据
     */
    public void requestDataRefresh() {
        mSwipeRefreshWidget.setNoMoreData(false);
        // Resetting to 1 before the request makes addNews clear the old rows when the reply
        // arrives.
        page = 1;
        presenter.getList(rootView, page, count, condition);
    }

    @Override
    public void loadData() {
        // The page is advanced before the request, so from page 1 the next load-more asks for page
        // 2.
        page++;
        presenter.getList(rootView, page, count, condition);


    }

    @Override
    public void addNews(List<M> newses, int total) {
        if (page == 1) {
            adapter.getData().clear();
        }
        adapter.addData(newses);

        // A short batch ends paging: with count 12, a reported 7 marks no more data while 12
        // leaves load-more on; setNoMoreData(false) in requestDataRefresh undoes it.
        if (total < count) {
            mSwipeRefreshWidget.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showProgress() {
        mSwipeRefreshWidget.setEnableRefresh(true);
    }

    View viewEmpty;

    @Override
    public void hideProgress() {
        RefreshState state = mSwipeRefreshWidget.getState();
        // Rows, a header or a footer each count as content and keep the empty view away.
        if (adapter.getData().size() == 0 && !adapter.hasHeaderLayout() && !adapter.hasFooterLayout()) {
            adapter.setEmptyView(viewEmpty);
        }
        // The refresh state tells which gesture started the load, so only that one is finished.
        if (state.isHeader) {
            mSwipeRefreshWidget.finishRefresh();
        } else if (state.isFooter) {
            mSwipeRefreshWidget.finishLoadMore();
        }
    }
}
