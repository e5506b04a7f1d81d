/*
 * User entry; a memberIds value such as "3,7" must be split to get ids 3 and 7.
 */
package com.ixvafen.tangyu.bean;

/**
 * 约课，点课，改课用户
 */

public class YaoqingUserBean {
    public String id;
    public String image_head;
    public String tel;
    public String course_id; //课节id
    public String memberIds; //约课用户id，多个“,”隔开

}
