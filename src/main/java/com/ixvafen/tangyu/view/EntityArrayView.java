package com.ixvafen.tangyu.view;

/**
 * A list screen that also receives the whole response: M is the row, E the response.
 */
public interface EntityArrayView<M, E> extends ArrayView<M> {
    void model(E e);
}
