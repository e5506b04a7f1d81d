/*
 * Order detail with bought and remaining counts, money amounts, payment data and timestamps, all
 * as strings. num_last is stored as given rather than derived from num, so the two are read
 * separately.
 */
package com.ixvafen.tangyu.bean;

/**
 * 订单详情
 */

public class OrderInfoBean {
    public String id;
    public String order_number;
    public String price_id; //选项id
    public String num; //课时数
    public String num_last; //剩余课时数
    public String minutes; //课程课时卡分钟数
    public String price;
    public String status;
    public String coupon_amount; //优惠券优惠金额
    public String point_amount; //积分抵扣金额
    public String pay_method;
    public String create_time;
    public String pay_time;
    public String memberId;
    public String type; //课时类型：1次卡，2课时卡
    public String record_id; //我的课时记录id
    public String image_path;
}
