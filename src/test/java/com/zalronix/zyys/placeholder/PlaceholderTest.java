/*
 * Exercises the placeholder classes on a bare layout: a parent holding a first view and a list
 * view sized 100 by 200. EmptyPlaceholder and FreeClassPlaceholder swap the list for a text view
 * in the same slot and swap it back on restore. FramePlaceholder instead wraps the list in a
 * FrameLayout at its index, with an overlay above it. An EmptyPlaceholder built on that frame
 * replaces only the overlay.
 */
package com.zalronix.zyys.placeholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.zyys.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderTest {

    private LinearLayout parent;
    private View first;
    private View list;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new LinearLayout(activity);
        first = new View(activity);
        list = new View(activity);
        parent.addView(first);
        // The fixed height of 200 lets the tests see that a replacement takes over the list's
        // layout params.
        parent.addView(list, new LinearLayout.LayoutParams(100, 200));
        activity.setContentView(parent);
    }

    private static String shownText(View view) {
        return ((TextView) view.findViewById(R.id.TextView)).getText().toString();
    }

    @Test
    public void emptyPlaceholderShowsTextInTheViewsSlotAndRestoresIt() {
        EmptyPlaceholder placeholder = new EmptyPlaceholder(list);
        placeholder.showText("暂无数据");
        View shown = parent.getChildAt(1);
        // showText puts a different view at index 1, where the list was, rather than changing the
        // list itself.
        assertNotSame(list, shown);
        assertEquals("暂无数据", shownText(shown));
        assertEquals(200, shown.getLayoutParams().height);
        // A second call reuses the slot: the child count stays 2 and only the text changes.
        placeholder.showText("还是没有");
        assertEquals(2, parent.getChildCount());
        assertEquals("还是没有", shownText(parent.getChildAt(1)));
        placeholder.restore();
        assertSame(list, parent.getChildAt(1));
        // Restoring must not move the sibling before the list.
        assertSame(first, parent.getChildAt(0));
        assertEquals(2, parent.getChildCount());
    }

    @Test
    public void freeClassPlaceholderShowsItsOwnLayout() {
        FreeClassPlaceholder placeholder = new FreeClassPlaceholder(list);
        placeholder.showText("暂无试听课");
        assertEquals("暂无试听课", shownText(parent.getChildAt(1)));
        placeholder.restore();
        assertSame(list, parent.getChildAt(1));
    }

    @Test
    public void framePlaceholderKeepsTheOriginalAttachedUnderTheText() {
        // A sibling after the list checks that wrapping keeps later views at their indexes.
        View last = new View(parent.getContext());
        parent.addView(last);
        FramePlaceholder frame = new FramePlaceholder(list);
        assertSame(last, parent.getChildAt(2));
        ViewGroup holder = (ViewGroup) parent.getChildAt(1);
        assertEquals(FrameLayout.class, holder.getClass());
        assertEquals(200, holder.getLayoutParams().height);
        assertSame(list, holder.getChildAt(0));
        // Kept so the test can check that restore puts this overlay back after the text replaced
        // it.
        View overlay = holder.getChildAt(1);
        new EmptyPlaceholder(frame).showText("加载失败");
        // The text takes the frame's second child while the list stays attached as the first,
        // underneath it.
        assertSame(list, holder.getChildAt(0));
        assertEquals("加载失败", shownText(holder.getChildAt(1)));
        frame.restore();
        assertSame(overlay, holder.getChildAt(1));
        assertSame(list, frame.getOriginalView());
    }
}
