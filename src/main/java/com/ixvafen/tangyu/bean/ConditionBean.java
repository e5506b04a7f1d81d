package com.ixvafen.tangyu.bean;

/**
 * Teacher list filter: a name keyword and a "Y-M-D h:m" date, both null (no filter) by default.
 */
public class ConditionBean {
    public String keyword;
    public String date;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
