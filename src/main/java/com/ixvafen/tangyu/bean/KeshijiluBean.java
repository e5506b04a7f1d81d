/*
 * One balance history entry, with change_type as a string code and num as a string amount.
 */
package com.ixvafen.tangyu.bean;

/**
 * 课时充值记录
 */

public class KeshijiluBean {
    public String create_time;
    public String change_type;  //余额变动类型：0课程奖励，1推荐奖励，2微信充值，3Whatspp充值, ,4购买课程，5减时，6查看影像, 7交会员
    public String content;
    public String num;
}
