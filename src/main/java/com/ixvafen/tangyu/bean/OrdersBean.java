/*
 * Serializable page of OrderBean entries plus a total count set independently.
 */
package com.ixvafen.tangyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */

public class OrdersBean implements Serializable {
    public List<OrderBean> list;
    public Integer count; //列表数量
}
