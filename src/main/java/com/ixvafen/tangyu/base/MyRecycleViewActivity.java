/*
 * Base activity for a single RecyclerView list: subclasses supply the adapter and layout manager
 * and may supply an item decoration, all installed by initAllMembersView after the parent's setup.
 * As an ArrayView it appends each delivered batch, while loading and progress callbacks do nothing
 * here.
 */
package com.ixvafen.tangyu.base;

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
public abstract class MyRecycleViewActivity<P extends BasePresenter, A extends BaseQuickAdapter ,M> extends ToolBarActivity<P>
        implements ArrayView<M>{


    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public A adapter;

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    /**
     * Returning null, the default, adds no decoration.
     */
    protected RecyclerView.ItemDecoration provideItemDecoration(){
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        //初始化Manager
        layoutManager = provideLayoutManager();
        // The view is looked up again here, so the list works whether or not the annotated binding
        // has run yet.
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView its own size does not depend on adapter contents, so item changes
        // skip a full relayout.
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

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void addNews(List<M> newses, int count) {
        // The count argument is ignored and nothing is cleared, so every call adds to what is
        // already shown.
        adapter.addData(newses);
    }

}
