/*
 * Question with an id, a title and its AnswerBean options in example_answer.
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

public class QuestionBean {
    public String id;
    public String title;
    public List<AnswerBean> example_answer;
}
