/*
 * Fills the fragment's three view fields from the inflated layout and sends taps on seven entries
 * to one onClick, which tells them apart by the view it is passed. unbind undoes both and may run
 * only once.
 */
package com.zalronix.zyys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the head image, name and study time of ZYMyFragment and sends the entries' clicks to its
 * onClick; unbind releases them.
 */
public class ZYMyFragment_ViewBinding implements Unbinder {
  /**
   * Every id here must exist in the layout or the constructor throws. Adding an id here is all it
   * takes to send a new view's taps to onClick.
   */
  private static final int[] CLICKS = {R.id.my_head_ll, R.id.my_order, R.id.my_curriculum, R.id.my_message,
      R.id.my_news, R.id.my_address, R.id.my_feedback};

  private ZYMyFragment target;

  /**
   * Kept so unbind can take off the listeners, which hold the fragment.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public ZYMyFragment_ViewBinding(final ZYMyFragment target, View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'mNameTv'", TextView.class);
    target.mStudyTimeTv = Utils.findRequiredViewAsType(source, R.id.my_study_time, "field 'mStudyTimeTv'", TextView.class);
    for (int id : CLICKS) {
      View view = Utils.findRequiredView(source, id, "method 'onClick'");
      // The debouncing listener drops taps on any debounced view until the main thread runs its
      // re-enable post, so a fast double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      clickViews.add(view);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mStudyTimeTv = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
