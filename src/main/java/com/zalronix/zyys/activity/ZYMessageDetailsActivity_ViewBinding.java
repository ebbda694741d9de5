/*
 * Binds the four text fields of ZYMessageDetailsActivity to its layout and routes clicks on the
 * title back view to the activity's no-argument onClick. unbind clears the fields and the
 * listener, and it throws if called a second time.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

public class ZYMessageDetailsActivity_ViewBinding implements Unbinder {
  private ZYMessageDetailsActivity target;

  private View viewTitleBack;

  @UiThread
  public ZYMessageDetailsActivity_ViewBinding(ZYMessageDetailsActivity target) {
    // Uses the decor view so that ids anywhere in the content layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMessageDetailsActivity_ViewBinding(final ZYMessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTopTitleTv'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.message_detail_title, "field 'mTitleView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.message_detail_time, "field 'mTimeView'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.message_detail_content, "field 'mContentView'", TextView.class);
    // The back view is bound for clicks only; its lookup is required, so a layout without it fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMessageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitleTv = null;
    target.mTitleView = null;
    target.mTimeView = null;
    target.mContentView = null;

    // The listener is removed so the view drops its reference to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
