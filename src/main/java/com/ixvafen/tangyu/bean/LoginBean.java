/*
 * Serializable account record mixing string fields with int fields for flags, counters and times.
 * When unset, the int fields are 0 and the string fields are null.
 */
package com.ixvafen.tangyu.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    public String id;
    public String is_vip;
    public String book_price;
    public String username;
    public String password;
    public String email;
    public String headimgurl;
    public int login;
    public int sex;
    public String city;
    public String province;
    public String country;
    public String introduce;
    public int integral;
    public int status;
    public int exp;
    public int recommend;
    public int recommend_time;
    public int login_time;
    public int login_ip;
    /**
     * vip_time is a string, while the other time fields here are ints.
     */
    public String vip_time;
    public int create_time; //注册时间
    public int update_time; //编辑时间
}
