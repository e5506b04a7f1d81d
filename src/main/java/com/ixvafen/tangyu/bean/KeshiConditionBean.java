package com.ixvafen.tangyu.bean;

/**
 * Filter of the lesson-hour records; min is sent under the key "minutes".
 */
public class KeshiConditionBean {
    public String year;
    public String type;
    public String month;
    public String min;

    public String getYear() {
        return year;
    }

    public String getType() {
        return type;
    }

    public String getMonth() {
        return month;
    }

    public String getMin() {
        return min;
    }
}
