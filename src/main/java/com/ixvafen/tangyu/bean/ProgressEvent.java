package com.ixvafen.tangyu.bean;

/**
 * Download progress of the app update: progress of total.
 */
public class ProgressEvent {
    public int progress;
    public int total;
}
