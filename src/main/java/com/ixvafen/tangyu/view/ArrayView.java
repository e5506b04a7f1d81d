package com.ixvafen.tangyu.view;

import java.util.List;

/**
 * A screen that shows a paged list loaded by a MyListPresenter.
 */
public interface ArrayView<M> {
    /**
     * Requests the next page.
     */
    void loadData();

    void showProgress();

    void hideProgress();

    /**
     * Receives one page of rows; count is the number the server reported for it.
     */
    void addNews(List<M> list, int count);
}
