/*
 * One points history entry; num is a string, so any sum needs parsing.
 */
package com.ixvafen.tangyu.bean;

/**
 * 积分
 */

public class JifenBean {
    public String create_time;
    public String change_type;  //积分变动类型：0签到，1做题，2分享视频，3影像推荐，4分享课程，5充值，6消费
    public String content;
    public String num;
}
