/*
 * Holds a day number, a checked flag and a course count, with a getter and setter for each.
 */
package com.ixvafen.tangyu.bean;

public class DayBean {
    public int day;
    public boolean isCheked;
    public int kechengNum = 0;

    /**
     * Leaves kechengNum at its initializer value of 0, so callers not counting courses can skip
     * it.
     */
    public DayBean(int day, boolean isCheked) {
        this.day = day;
        this.isCheked = isCheked;
    }

    /**
     * Sets all three fields, and kechengNum is stored exactly as given, with no range check.
     */
    public DayBean(int day, boolean isCheked, int kechengNum) {
        this.day = day;
        this.isCheked = isCheked;
        this.kechengNum = kechengNum;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCheked() {
        return isCheked;
    }

    /**
     * Writes the isCheked field despite the different spelling of the parameter.
     */
    public void setCheked(boolean cheked) {
        isCheked = cheked;
    }

    public int getKechengNum() {
        return kechengNum;
    }

    public void setKechengNum(int kechengNum) {
        this.kechengNum = kechengNum;
    }
}
