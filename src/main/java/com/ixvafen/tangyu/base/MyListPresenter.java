package com.ixvafen.tangyu.base;

import android.view.View;

import com.ixvafen.tangyu.view.ArrayView;

public abstract class MyListPresenter<V extends ArrayView> extends BasePresenter<V>{

    /**
     * Requests one page of count items. Callers start page at 1 and pass condition through unchanged.
     */
    public abstract  void getList(View loadHud, int page, int count, Object condition);

}
