package com.ixvafen.tangyu.bean;

/**
 * 购买课时选项详情
 */

public class KeshiDetailBean {
    /**
     * Option detail; num and minutes are Strings here, unlike the Integer num in list beans.
     */
    public String id;
    public String num;
    public String minutes;
    public String price1; //原价
    public String price2; //优惠价
    public String type; //类型：1次卡，2课时卡
    public String pay_image; //收款二维码
    public String content1; //线下支付微信流程
    public String content2; //线下支付Whatsapp流程
}
