/*
 * One VIP purchase order; price and coupon_amount are strings, so any net amount needs both parsed
 * first.
 */
package com.ixvafen.tangyu.bean;

/**
 * VIP
 */

public class VipOrderBean {
    public String id;
    public String order_number;
    public String price;
    public String month;
    public String status;
    public String type; //类型：1月，2季
    public String image_path;
    public String coupon_amount; //优惠券优惠金额
    public String create_time;
    public String pay_method;
}
