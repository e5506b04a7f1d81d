/*
 * Two option lists, list1 and list2, both holding KeshiCikaBean entries.
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * 课时次卡列表
 */

public class KeshiCikasBean {
    public List<KeshiCikaBean> list1;
    public List<KeshiCikaBean> list2;
}
