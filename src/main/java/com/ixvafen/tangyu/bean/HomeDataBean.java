/*
 * Pairs two lists, DaishangkeBean entries in list1 and DaishangkeSubBean entries in list2.
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * 首页数据
 */

public class HomeDataBean {
    public List<DaishangkeBean> list1;
    public List<DaishangkeSubBean> list2;
}
