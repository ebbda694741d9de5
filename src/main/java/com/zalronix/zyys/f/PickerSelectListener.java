/*
 * A single-method callback, so any anonymous class or lambda can receive the picked entry.
 */
package com.zalronix.zyys.f;

/**
 * Hears the entry picked in a PickerDialog: its label, its id and the dialog's type.
 */
public interface PickerSelectListener {

    void onSelected(String name, String id, int type);
}
