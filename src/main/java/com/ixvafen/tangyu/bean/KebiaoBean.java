/*
 * Schedule cell holding week, date, time, an is_check flag, course id, status, section and video
 * path, plus two boolean UI flags. The four filling constructors each set a different subset and
 * leave the rest null or false, and the no-argument constructor leaves everything unset. Getters
 * and setters cover the string fields and isChecked, while isOnlyTime has none and is read
 * directly.
 */
package com.ixvafen.tangyu.bean;

/**
 * 课表
 */

public class KebiaoBean {
    public String week;
    public String date;
    public String time;
    public String is_check; //是否有课：1是，0否
    public String course_id; //课程id
    public String status;
    public String section;
    public String video_path;
    /**
     * UI selection state, kept apart from the string is_check and never derived from it.
     */
    public boolean isChecked;
    /**
     * True marks a time-only cell made by the two-argument constructor, in which week, date and
     * is_check stay null.
     */
    public boolean isOnlyTime;

    /**
     * Leaves course_id, status, section and video_path null.
     */
    public KebiaoBean(String week, String date, String time, String is_check) {
        this.week = week;
        this.date = date;
        this.time = time;
        this.is_check = is_check;
    }
    /**
     * Same as the four-argument form but also sets course_id; the order of the assignments has no
     * effect.
     */
    public KebiaoBean(String week, String date, String time, String is_check,String course_id) {
        this.week = week;
        this.date = date;
        this. is_check=is_check;
        this.time = time;
        this.course_id = course_id;
    }
    /**
     * Full form setting every string field, while isChecked and isOnlyTime stay false.
     */
    public KebiaoBean(String week, String date, String time, String is_check, String course_id, String status, String section, String video_path) {
        this.week = week;
        this.date = date;
        this.is_check=is_check;
        this.time = time;
        this.course_id = course_id;
        this.status = status;
        this.section = section;
        this.video_path = video_path;
    }

    /**
     * For example, new KebiaoBean("09:00", true) gives a row with only time set and isOnlyTime
     * true.
     */
    public KebiaoBean(String time, boolean isOnlyTime) {
        this.time = time;
        this.isOnlyTime = isOnlyTime;
    }

    public KebiaoBean() {
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
