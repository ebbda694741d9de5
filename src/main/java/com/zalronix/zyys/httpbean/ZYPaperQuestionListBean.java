package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of GetExamPaperQuestionList: the paper's questions; timeLimit and spendTime are set by the app.
 */
public class ZYPaperQuestionListBean extends ZYBaseHttpBean {

    private List<QuestionsBean> questions;
    private float timeLimit;
    private String spendTime;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setTimeLimit(float timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setSpendTime(String spendTime) {
        this.spendTime = spendTime;
    }
}
