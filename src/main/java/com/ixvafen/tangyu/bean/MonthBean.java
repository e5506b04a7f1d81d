/*
 * Month value with a checked flag for selection lists, plus getters and setters.
 */
package com.ixvafen.tangyu.bean;

public class MonthBean{
    /**
     * Integer, so it may be null, and unboxing a null month to int throws NullPointerException.
     */
    public Integer month;
    public boolean isChecked;

    /**
     * isChecked stays false when this constructor is used.
     */
    public MonthBean(Integer month){
        this.month = month;
    }

    public MonthBean(Integer month,boolean isChecked){
        this.month = month;
        this.isChecked = isChecked;
    }


    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
