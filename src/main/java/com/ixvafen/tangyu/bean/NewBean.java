/*
 * One notice with id, title, content and creation time, all as strings.
 */
package com.ixvafen.tangyu.bean;

/**
 * 通知
 */

public class NewBean {
    public String noticeId;
    public String title;
    public String content;
    public String create_time;


}
