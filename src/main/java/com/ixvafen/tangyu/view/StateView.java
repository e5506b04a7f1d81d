package com.ixvafen.tangyu.view;

/**
 * A screen told only that its request succeeded.
 */
public interface StateView {
    void success();
}
