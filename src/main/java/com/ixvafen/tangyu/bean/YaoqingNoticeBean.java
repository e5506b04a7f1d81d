/*
 * Notice entry holding id, creation time and tel as strings.
 */
package com.ixvafen.tangyu.bean;

/**
 * 约课，点课，改课通知
 */

public class YaoqingNoticeBean {
    public String id;
    public String create_time;
    public String tel;
}
