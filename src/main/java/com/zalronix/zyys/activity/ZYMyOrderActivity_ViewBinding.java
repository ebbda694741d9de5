/*
 * Connects ZYMyOrderActivity's fields and click handler to views in its layout. The constructor
 * looks up the title text, the order list and the refresh frame by id and assigns them to the
 * activity's fields. Clicks on the list and on the back button are routed to the activity's
 * onClick. unbind undoes all of this: it clears the fields and removes both listeners.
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYMyOrderActivity_ViewBinding implements Unbinder {
  private ZYMyOrderActivity target;

  private View rvView;

  private View backView;

  @UiThread
  public ZYMyOrderActivity_ViewBinding(ZYMyOrderActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMyOrderActivity_ViewBinding(final ZYMyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    // A required lookup: if the id is missing, the call fails and the description string names the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.activity_my_order_rv, "field 'activityMyOrderRv' and method 'onClick'");
    target.activityMyOrderRv = Utils.castView(view, R.id.activity_my_order_rv, "field 'activityMyOrderRv'", RecyclerView.class);
    // Kept so unbind can remove the listener it is about to install.
    rvView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks that arrive before the
    // previous click has been handled, then passes the view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityMyOrderPtr = Utils.findRequiredViewAsType(source, R.id.activity_my_order_ptr, "field 'activityMyOrderPtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    backView = view;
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
    ZYMyOrderActivity target = this.target;
    // The target is cleared just below, so a second unbind call trips this check instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleContentTv = null;
    target.activityMyOrderRv = null;
    target.activityMyOrderPtr = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    rvView.setOnClickListener(null);
    rvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
