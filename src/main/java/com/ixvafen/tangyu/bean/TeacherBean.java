/*
 * Teacher profile with display data, video, stats and a focus flag. Numeric values such as score
 * and class_num are strings and must be parsed before use.
 */
package com.ixvafen.tangyu.bean;

/**
 * 老师
 */

public class TeacherBean {
    public String id;
    public String grade;
    public String image_head;
    public String nickName;
    public String country;
    public String class_num; //授课数量
    public String score; //评分
    public String video_path;
    public String video_img;
    public String is_focus; //是否已关注：0否，1是
    public String label; //标签
    public String brief; //简介

}
