/*
 * One courseware entry; its type arrives as a string code, not an enum.
 */
package com.ixvafen.tangyu.bean;

/**
 * 课件
 */

public class KejianBean {
    public String id;
    public String gradeId;
    public String name;
    public String path;
    public String type; //类型：1：音频，2：图片，3：文件，4：视频
    public String fileid; //TX文件ID
}
