/*
 * Unlike most replies it has setters: timeLimit, spendTime and paperId can be overwritten after
 * loading, so the bean can also hold the state of the sheet being answered. spendTime is a String
 * of seconds and must be parsed before anything is added to it.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of GetExamPaperQuestionList: the paper's questions, its time limit (minutes) and the seconds spent on a
 * saved sheet; the app keeps the paper id and the seconds spent so far with them.
 */
public class ZYPaperQuestionListBean extends ZYBaseHttpBean {

    private List<QuestionsBean> questions;
    private float timeLimit;
    private String spendTime;
    private int paperId;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setTimeLimit(float timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getSpendTime() {
        return spendTime;
    }

    public void setSpendTime(String spendTime) {
        this.spendTime = spendTime;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }
}
