package com.ixvafen.tangyu.view;

/**
 * A screen that shows one entity loaded by its presenter.
 */
public interface EntityView<T> {
    void model(T t);
}
