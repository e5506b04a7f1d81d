/*
 * List of VipOrderBean entries with a total count set independently.
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * VIP列表
 */

public class VipOrdersBean {
    public List<VipOrderBean> list;
    public Integer count; //列表数量
}
