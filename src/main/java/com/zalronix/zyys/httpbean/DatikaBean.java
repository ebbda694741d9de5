/*
 * Built in code through its constructor rather than parsed. It keeps the list it is given, so
 * changes to that list show through getQuestionList.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * One group of the answer card: the questions of one question type.
 */
public class DatikaBean {

    private String name;
    private int sbjType;
    private List<QuestionsBean> questionList;

    public DatikaBean(String name, int sbjType, List<QuestionsBean> questionList) {
        this.name = name;
        this.sbjType = sbjType;
        this.questionList = questionList;
    }

    public String getName() {
        return name;
    }

    public List<QuestionsBean> getQuestionList() {
        return questionList;
    }
}
