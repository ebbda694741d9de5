/*
 * saveAnswer locates the question by the same three indexes as the answer card and takes the
 * answer as a String named position.
 */
package com.zalronix.zyys.listener.subject;

/**
 * The question pages report to the answering screen: a single choice was made (move on), and an answer to keep.
 */
public interface OnAnswerChangeListener {

    void onChoiceAnswered(int position);

    void saveAnswer(int bigIndex, int index, int anliIndex, String position);
}
