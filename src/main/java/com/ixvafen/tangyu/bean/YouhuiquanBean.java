/*
 * Serializable coupon with amount, dates and status as strings that need parsing before use.
 */
package com.ixvafen.tangyu.bean;

import java.io.Serializable;

/**
 * 优惠券
 */

public class YouhuiquanBean implements Serializable {
    public String id;
    public String name;
    public String amount;
    public String create_time;
    public String end_time;
    public String status;
}
