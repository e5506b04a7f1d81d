/*
 * List of JifenBean entries with a total count set independently of the list.
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * 积分列表
 */

public class JifensBean {
    public List<JifenBean> list;
    public Integer count; //列表数量

}
