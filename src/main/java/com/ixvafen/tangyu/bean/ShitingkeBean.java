/*
 * Lesson record with teacher display data, media paths, time, status, type and minutes, all kept
 * as unchecked strings.
 */
package com.ixvafen.tangyu.bean;

/**
 * 试听课
 */

public class ShitingkeBean {
    public String id;
    public String nickName;
    public String name;
    public String image_path;
    public String video_path; //群课地址
    public String time;
    public String status;
    public String teacher_id;
    public String type;
    public String minutes;
    public String image_head;
    public String country;
}
