/*
 * One call per change, carrying the question's position, the chosen answer as a String and the
 * flag.
 */
package com.zalronix.zyys.listener.subject;

/**
 * A question view reports the answer chosen on it (shouCangFlag "0" in the favourites' view).
 */
public interface OnAnswerSelectedListener {

    void onAnswerChanged(int position, String answer, String shouCangFlag);
}
