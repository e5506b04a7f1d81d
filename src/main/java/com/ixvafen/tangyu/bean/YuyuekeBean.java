/*
 * Teacher info paired with a list of YuyueWeekBean day entries.
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * 预约课
 */

public class YuyuekeBean {
    public TeacherBean info;
    public List<YuyueWeekBean> time;
}
