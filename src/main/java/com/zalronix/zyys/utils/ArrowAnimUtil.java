/*
 * Rotates a section arrow with a short view animation.
 */
package com.zalronix.zyys.utils;

import android.widget.ImageView;

/**
 * Turns a section's arrow: up (180°) when the section opens, back down when it closes.
 */
public class ArrowAnimUtil {

    public static void rotate(ImageView arrow, boolean open) {
        // The target angle is absolute, so repeating a call changes nothing, and a reversal
        // mid-turn starts from the current angle.
        arrow.animate().rotation(open ? 180f : 0f).setDuration(200).start();
    }
}
