/*
 * Holds one answer option of a question and whether it was picked.
 */
package com.ixvafen.tangyu.bean;

public class AnswerBean {
    public String content;
    public String id;
    public String is_answer; //1对，0错
    public String sort;
    public boolean isChecked;	//是否我的选择
}
