/*
 * Two separate option lists, list1 and list2, of the same KeshiChongzhikeshiBean type.
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * 课时充值课时列表
 */

public class KeshiChongzhikeshisBean {
    public List<KeshiChongzhikeshiBean> list1;
    public List<KeshiChongzhikeshiBean> list2;
}
