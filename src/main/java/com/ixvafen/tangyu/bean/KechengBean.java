/*
 * Course session record with media and recording paths, playback values, teacher details and
 * string-coded flags for reminders and comments. Every field is a public string with no default,
 * so any of them may be null.
 */
package com.ixvafen.tangyu.bean;

/**
 * 课程
 */

public class KechengBean {
    public String id;
    public String name;
    public String time;
    public String status;
    public String file_path;
    public String teacher_id;
    public String video_path;
    public String image_path;
    public String play_url; //群课地址
    public String is_alert; //是否提醒：0不提醒，1提醒
    public String serial;
    public String recordpath;
    public String pass4;
    public String type;
    public String minutes;
    public String image_head;
    public String nickName;
    public String country;
    public String recordtitle;
    public String comment; //评论：0是未评论，1是已评论
}
