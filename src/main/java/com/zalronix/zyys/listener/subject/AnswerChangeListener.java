/*
 * Single callback: the caller passes the tapped question together with three indexes that locate
 * the same question at page, flat and case level.
 */
package com.zalronix.zyys.listener.subject;

import com.zalronix.zyys.httpbean.QuestionsBean;

/**
 * A tap on a number of the answer card: the question, its page (bigIndex), its flat number (index) and its place
 * inside a case (anliIndex).
 */
public interface AnswerChangeListener {

    void onQuestionClick(QuestionsBean questionsBean, int bigIndex, int index, int anliIndex);
}
