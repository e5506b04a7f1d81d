/*
 * One weekday with its date and its YuyueTimeBean slots in time.
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * 预约星期
 */

public class YuyueWeekBean {
    public String week;
    public String date;
    public List<YuyueTimeBean> time;
}
