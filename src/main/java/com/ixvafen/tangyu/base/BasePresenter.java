package com.ixvafen.tangyu.base;

/**
 * The screen sets view when it creates the presenter and clears it when destroyed.
 */
public abstract class BasePresenter<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
