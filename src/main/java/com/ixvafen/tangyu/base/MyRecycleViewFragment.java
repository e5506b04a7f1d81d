/*
 * Base fragment for a RecyclerView list driven by a MyListPresenter: initAllMembersView installs
 * the subclass's layout manager, adapter and optional decoration, and loadData asks the presenter
 * for page 1. Delivered batches are appended to the adapter; progress callbacks do nothing here.
 */
package com.ixvafen.tangyu.base;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.view.ArrayView;

import java.util.List;

/**
 * <P>P : Presenter</P>
 * <P>A : Adapter</P>
 * <P>M : Model</P>
 */
public abstract class MyRecycleViewFragment<P extends MyListPresenter, A extends BaseQuickAdapter ,M> extends ToolBarFragment<P>
        implements ArrayView<M> {


    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public A adapter;

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected RecyclerView.ItemDecoration provideItemDecoration(){
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        //初始化Manager
        layoutManager = provideLayoutManager();
        // recyclerView is not looked up here, so it must already be set through the annotated
        // binding before this runs.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        //初始化Adapter
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        //设置ItemDecoration
        RecyclerView.ItemDecoration dividerItemDecoration = provideItemDecoration();
        if (dividerItemDecoration != null){
            recyclerView.addItemDecoration(dividerItemDecoration);

        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void loadData() {
        // Passes rootView as the loading view, page 1, a count of 0 and a fresh empty Object as
        // the condition.
        presenter.getList(rootView, 1, 0, new Object());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void addNews(List<M> newses, int count) {
        // The count argument is ignored; batches accumulate without clearing.
        adapter.addData(newses);
    }

}
