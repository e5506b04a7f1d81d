/*
 * Coupon list with a total count and a separate Integer sum; either may be null.
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * 优惠券列表
 */

public class YouhuiquanBeans {
    public List<YouhuiquanBean> list;
    public Integer count;
    public Integer sum; //我的优惠券数量
}
