/*
 * Detailed class entry holding teacher data, media paths, playback values and change-request
 * fields, all as strings. Nothing is checked, so flag fields such as is_alert and add_type can
 * carry any text, not only the codes listed beside them.
 */
package com.ixvafen.tangyu.bean;

/**
 * 待上课
 */

public class DaishangkeSubBean {
    public String memberId;
    public String id;
    public String name;
    public String status;
    public String video_path;
    public String image_path;
    public String file_path;
    public String teacher_id;
    public String time;
    public String is_alert; //是否提醒：0不提醒，1提醒
    public String course_id; //课程id
    public String play_url;
    public String serial;
    public String pass4;
    public String type;
    public String minutes;
    public String image_head;
    public String nickName;
    public String country;
    public String apply_time; //修改课程提交申请时间
    public String add_type; //修改课程是加时还是减时：1加时，2减时
 }
