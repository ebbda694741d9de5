/*
 * Finds ZYFeedBackActivity's title text and feedback EditText in the given root and stores them in
 * the activity's fields. It then makes the back and submit views forward their clicks, with the
 * tapped view, to onClick, which picks the action by id. Both lookups are required, so the layout
 * must exist before construction. unbind clears the fields and the listeners once.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

/**
 * Binds the title and text field of ZYFeedBackActivity and sends back and submit clicks to its
 * onClick; unbind releases them.
 */
public class ZYFeedBackActivity_ViewBinding implements Unbinder {
  private ZYFeedBackActivity target;

  /**
   * The back and submit views have no activity field and are kept only so unbind can clear their
   * listeners.
   */
  private View viewTitleBack;

  private View viewSubmit;

  @UiThread
  public ZYFeedBackActivity_ViewBinding(ZYFeedBackActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYFeedBackActivity_ViewBinding(final ZYFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTopTitleTv'", TextView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'mContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTitleBack = view;
    // Each view gets its own debouncing listener and passes itself to onClick, so the switch on
    // its id chooses between closing and submitting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYFeedBackActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitleTv = null;
    target.mContentEt = null;

    // Clearing the listeners drops their reference to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
