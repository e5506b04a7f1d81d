/*
 * One list item with a numeric id and string fields for title, media paths, play count and author
 * details.
 */
package com.ixvafen.tangyu.bean;

/**
 * 发现
 */

public class FaxianBean {
    /**
     * Integer rather than int, so it stays null when unset.
     */
    public Integer id;
    public String title;
    public String video_img;
    public String looks; //播放量
    public String image_path;
    public String style_name; //风格名称
    public String pass4;
    public String video_path;
    public String  serial;
    public String nickName;
    public String country;
    public String name;
    public String image_head;
    }
