/*
 * Shared helpers for the paper-list screen tests: storing the chosen directory before a screen
 * opens, finding the common list view, and reading text out of its first row.
 */
package com.zalronix.zyys.paperlists;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.api.BackendTestBase;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.utils.SpUtils;

/**
 * Screen tests of the paper lists: the directory as the question-bank tab stores it, and the list's rows.
 */
abstract class ScreenTestBase extends BackendTestBase {

    /** Stores the directory (1 中药, 2 西药) and its name where the tab writes them. */
    static void chooseDirectory(int directory, String name) {
        // The directory number is stored as a string under the "Builder" key, and the name is kept
        // on the session beside it.
        SpUtils.put(ZYApplicationLike.getInstance(), "Builder", String.valueOf(directory));
        UserSession.setDirectoryName(name);
    }

    static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.paper_list_recyclerview);
    }

    /** The text of view id in the list's first row, or "" while the list shows none. */
    static String firstRow(Activity activity, int id) {
        RecyclerView rows = rows(activity);
        // A list that isn't shown counts as empty, so a wait on a row's text is satisfied only by
        // rows actually on screen.
        return rows.isShown() && rows.getChildCount() > 0 ? text(rows.getChildAt(0), id) : "";
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
