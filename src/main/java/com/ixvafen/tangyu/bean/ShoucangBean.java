package com.ixvafen.tangyu.bean;

/**
 * 收藏
 */

public class ShoucangBean {
}
