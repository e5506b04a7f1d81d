/*
 * Serializable user profile holding every account, contact, balance, VIP and referral value as a
 * String. The balance fields sum through sum4 and wallet are stored as given rather than derived
 * from each other, so they must be parsed before any arithmetic. Code fields such as is_vip,
 * is_point and is_check are strings, so comparisons need equals rather than ==.
 */
package com.ixvafen.tangyu.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    public String memberId;
    public String nickName;
    public String wxnumber;
    public String trueName;
    public String sex;
    public String spreadId;
    public String spread_url;
    public String password;
    public String point;
    public String point_price;
    public String start_time; //上课间隔时间
    public String days;
    public String work_time;
    public String sign_days;
    public String tel;
    public String erweima;
    public String image_head;
    public String coupon_count;
    public String course_count1;
    public String course_count2;
    public String create_time;
    /**
     * Coordinates are strings, so lat and lng must be parsed before any distance math.
     */
    public String lat;
    public String lng;
    public String reason;
    public String is_vip;
    public String vip_stop_time;
    public String status;
    public String weixin;
    /**
     * The capitalized name is used as it stands, unlike the lowercase style of the other fields.
     */
    public String Whatsapp;
    public String alipay;
    public String tel1;
    public String tel2;
    public String parent_tel;
    public String parent_trueName;
    public String serial;
    public String wx;
    public String sum;  //礼包赠送课时
    public String sum1; //推荐赠送课时
    public String sum2; //充值课时
    public String sum3; //消费课时
    public String sum4; //剩余课时
    public String wallet; //钱包
    public String area; //所在地区
    public String is_point; //是否已签到：0否，1是
    public String email;
    public String birthday;
    public String grade; //等级
    public String company_name; //公司
    public String is_check; //审核状态：0未审核，1审核通过，2审核未通过
    public String logo;
    public String spread_url2;
}
