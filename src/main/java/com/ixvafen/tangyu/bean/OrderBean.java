/*
 * Serializable order summary holding amounts, counts and codes as strings, so any arithmetic on
 * price, num or coupon_amount needs parsing first.
 */
package com.ixvafen.tangyu.bean;

import java.io.Serializable;

/**
 * 订单
 */

public class OrderBean implements Serializable {
    public String id;
    public String order_number;
    public String price;
    public String price2;
    public String num;
    public String status;
    public String type; //类型：1课时卡，2课程课时卡
    public String image_path;
    public String minutes; //课程课时卡分钟数
    public String coupon_amount; //优惠券优惠金额
    public String create_time;
    public String pay_method;
}
