/*
 * List entry of ids, name, time and status strings, plus a selection flag that starts false.
 */
package com.ixvafen.tangyu.bean;

/**
 * 待上课
 */

public class DaishangkeBean {
    public String memberId;
    public String id;
    public String name;
    public String time;
    public String status;
    public String course_id; //课程id
    public  boolean isChecked = false;
}
