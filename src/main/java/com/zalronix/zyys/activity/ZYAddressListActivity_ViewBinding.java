/*
 * Looks the views up under the given source view and stores them in the activity's fields. Both
 * buttons are wired to the same onClick, which tells them apart by the clicked view's id.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

/**
 * Binds ZYAddressListActivity's title and list and sends back and 新建收货地址 to its onClick. unbind
 * reverses it.
 */
public class ZYAddressListActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private ZYAddressListActivity target;

  /**
   * backView and newView hold the clicked views only so that unbind can take their listeners off.
   */
  private View backView;

  private View newView;

  @UiThread
  public ZYAddressListActivity_ViewBinding(ZYAddressListActivity target) {
    // The decor view is searched when no source view is given, which needs the content view to be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYAddressListActivity_ViewBinding(final ZYAddressListActivity target, View source) {
    this.target = target;

    // One local is reused for both buttons. Each button is saved in its own field before the next
    // lookup overwrites the local.
    View view;
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.activityAddressRv = Utils.findRequiredViewAsType(source, R.id.activity_address_rv, "field 'activityAddressRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onClick's switch on the view id can pick the
        // branch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address_new, "method 'onClick'");
    newView = view;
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
    ZYAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleContentTv = null;
    target.activityAddressRv = null;

    backView.setOnClickListener(null);
    backView = null;
    newView.setOnClickListener(null);
    newView = null;
  }
}
