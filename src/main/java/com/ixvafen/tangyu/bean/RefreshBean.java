package com.ixvafen.tangyu.bean;

/**
 * 刷新
 */
public class RefreshBean {
}
