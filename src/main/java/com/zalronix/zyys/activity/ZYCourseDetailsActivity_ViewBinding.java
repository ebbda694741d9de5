/*
 * Finds ZYCourseDetailsActivity's title, name and price text views under the source view and
 * writes them into its fields. Back and buy clicks are routed to its onClick with the clicked
 * view. unbind nulls the fields and detaches both listeners.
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

/**
 * Holds the activity until unbind. Once it is null, the binding counts as already cleared.
 */
public class ZYCourseDetailsActivity_ViewBinding implements Unbinder {
  private ZYCourseDetailsActivity target;

  private View viewTopTitleBack;

  private View viewBuy;

  @UiThread
  public ZYCourseDetailsActivity_ViewBinding(ZYCourseDetailsActivity target) {
    // Searches the window's decor view, so it must be called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYCourseDetailsActivity_ViewBinding(final ZYCourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.courseDetailsName = Utils.findRequiredViewAsType(source, R.id.course_details_name, "field 'courseDetailsName'", TextView.class);
    target.courseDetailsPrice = Utils.findRequiredViewAsType(source, R.id.course_details_price, "field 'courseDetailsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTopTitleBack = view;
    // Clicks that arrive before the main thread has run the listener's re-enable step are ignored,
    // so a fast repeat on buy does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_details_buy, "method 'onClick'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYCourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.topTitleContentTv = null;
    target.courseDetailsName = null;
    target.courseDetailsPrice = null;

    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
