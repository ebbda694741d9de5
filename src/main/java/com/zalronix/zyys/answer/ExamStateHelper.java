/*
 * Gives callers one static call that clears the shared PaperAnswerManager instance.
 */
package com.zalronix.zyys.answer;

/**
 * The state of the exam in hand: reset() drops the paper PaperAnswerManager holds, so the next paper starts clean.
 */
public class ExamStateHelper {

    public static void reset() {
        PaperAnswerManager.getInstance().clear();
    }
}
