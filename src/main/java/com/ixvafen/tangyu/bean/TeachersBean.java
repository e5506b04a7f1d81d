/*
 * List of TeacherBean profiles with a total count set independently.
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * 老师列表
 */

public class TeachersBean {
    public List<TeacherBean> list;
    public Integer count; //列表数量

}
