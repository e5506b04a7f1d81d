/*
 * Session record with ids, media paths, playback values, teacher display fields and status codes,
 * all kept as strings. Numeric-looking fields such as minutes must be parsed before any
 * arithmetic.
 */
package com.ixvafen.tangyu.bean;

/**
 * 教室
 */

public class JiaoshiBean {
    public String id;
    public String serial;
    public String video_path;
    public String image_path;
    public String name;
    public String status;
    public String teacher_id;
    public String time;
    public String play_url;
    public String pass4;
    public String type;
    public String minutes;
    public String is_alert; //是否提醒：0不提醒，1提醒
    public String nickName;
    public String image_head;
    public String country;
    public String add_type;
}
