// Stand-in for SmartRefreshLayout 1.x: pull-to-refresh on SwipeRefreshLayout, load-more when the inner RecyclerView reaches its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Named in full: the inherited SwipeRefreshLayout.OnRefreshListener hides an import.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private RecyclerView list;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            state = RefreshState.Refreshing;
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Shows the refresh indicator and calls the refresh listener on the next loop pass. */
    public void autoRefresh() {
        state = RefreshState.Refreshing;
        setRefreshing(true);
        post(() -> {
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
    }

    public void finishRefresh() {
        setRefreshing(false);
        if (state.isHeader) state = RefreshState.None;
    }

    public void finishLoadMore() {
        if (state.isFooter) state = RefreshState.None;
    }

    /** Stops further load-more calls until setNoMoreData(false). */
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setEnableRefresh(boolean enable) {
        setEnabled(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    /** Load-more always fires on reaching the end: nothing to set. */
    public void setEnableAutoLoadMore(boolean enable) {
    }

    /** Load-more needs a list scrolled to its end, so a list that is not full never loads: nothing to set. */
    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
    }

    public RefreshState getState() {
        return state;
    }

    /** The list may sit deeper than the direct child; a pull starts only when it is at its top. */
    @Override
    public boolean canChildScrollUp() {
        return super.canChildScrollUp() || (list != null && list.canScrollVertically(-1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (list != null || (list = findList(this)) == null) return;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if ((dx > 0 || dy > 0) && enableLoadMore && !noMoreData && state == RefreshState.None
                        && loadMoreListener != null && !rv.canScrollVertically(1) && !rv.canScrollHorizontally(1)) {
                    state = RefreshState.Loading;
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            RecyclerView found = findList(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
