/*
 * Connects ZYOrderCompleteDetailsActivity's fields and click handler to views in its layout. The
 * constructor finds eight text views by id and assigns them to the activity's fields. Clicks on
 * the back button and the copy button are routed to the activity's onClick. Both click views are
 * kept so unbind can remove their listeners after clearing the activity's fields.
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

public class ZYOrderCompleteDetailsActivity_ViewBinding implements Unbinder {
  private ZYOrderCompleteDetailsActivity target;

  private View backView;

  private View copyView;

  @UiThread
  public ZYOrderCompleteDetailsActivity_ViewBinding(ZYOrderCompleteDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYOrderCompleteDetailsActivity_ViewBinding(final ZYOrderCompleteDetailsActivity target,
                                                    View source) {
    this.target = target;

    View view;
    // Each required lookup checks both that the view exists and that it is a TextView. Failure
    // ends binding with an error that quotes the description string.
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.activityCompleteDetailsTime = Utils.findRequiredViewAsType(source, R.id.activity_complete_details_time, "field 'activityCompleteDetailsTime'", TextView.class);
    target.activityCompleteDetailsPrice = Utils.findRequiredViewAsType(source, R.id.activity_complete_details_price, "field 'activityCompleteDetailsPrice'", TextView.class);
    target.activityCompleteDetailsPriceTv = Utils.findRequiredViewAsType(source, R.id.activity_complete_details_price_tv, "field 'activityCompleteDetailsPriceTv'", TextView.class);
    target.activityCompleteDetailsCode = Utils.findRequiredViewAsType(source, R.id.activity_complete_details_code, "field 'activityCompleteDetailsCode'", TextView.class);
    target.activityCompleteDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_complete_details_time_tv, "field 'activityCompleteDetailsTimeTv'", TextView.class);
    target.activityCompleteDetailsPay = Utils.findRequiredViewAsType(source, R.id.activity_complete_details_pay, "field 'activityCompleteDetailsPay'", TextView.class);
    target.activityCompletePackage = Utils.findRequiredViewAsType(source, R.id.activity_complete_package, "field 'activityCompletePackage'", TextView.class);
    // The back and copy views have no activity field. They are only click sources, so only local
    // references are kept.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks that arrive before the
    // previous one has been handled, then forwards the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_complete_details_copy, "method 'onClick'");
    copyView = view;
    // The copy view's listener forwards to the same onClick, which tells the two buttons apart by
    // view id.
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
    ZYOrderCompleteDetailsActivity target = this.target;
    // The target is nulled just below, so a second unbind fails at this check instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight text-view fields are nulled on the activity before the two listeners are removed.
    target.topTitleContentTv = null;
    target.activityCompleteDetailsTime = null;
    target.activityCompleteDetailsPrice = null;
    target.activityCompleteDetailsPriceTv = null;
    target.activityCompleteDetailsCode = null;
    target.activityCompleteDetailsTimeTv = null;
    target.activityCompleteDetailsPay = null;
    target.activityCompletePackage = null;

    // Removing each listener drops its captured reference to the activity. The view fields are
    // then cleared too.
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
