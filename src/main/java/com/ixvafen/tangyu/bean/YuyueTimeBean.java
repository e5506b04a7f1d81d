package com.ixvafen.tangyu.bean;

/**
 * 预约时间
 */

public class YuyueTimeBean {
    public String section; //第几节课
    public String status; //状态：0-已上课, 1-上课中，2-未上课，3-点课
    public String is_check; //是否可选：0不可选，1可选
    /**
     * Slot time kept as an unparsed String.
     */
    public String time;
    public String video_path;
    public String course_id; //课程id
 }
