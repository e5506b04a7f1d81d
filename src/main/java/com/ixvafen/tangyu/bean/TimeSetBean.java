package com.ixvafen.tangyu.bean;

/**
 * 时间设置
 */

public class TimeSetBean {
    /**
     * Both values are Strings; parse them before any time arithmetic.
     */
    public String cancel_minute1; //课程保留时间
    public String cancel_minute2; //课程修改时间
}
