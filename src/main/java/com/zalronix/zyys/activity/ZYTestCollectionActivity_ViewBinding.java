/*
 * Binds the collection screen's four fields by id and sends clicks on the back and header views to
 * the activity's onClick through debouncing listeners. The two click views are held here only so
 * that unbind, which may be called once, can detach their listeners after nulling the activity's
 * fields.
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

public class ZYTestCollectionActivity_ViewBinding implements Unbinder {
  private ZYTestCollectionActivity target;

  private View backView;
  private View layoutView;

  @UiThread
  public ZYTestCollectionActivity_ViewBinding(ZYTestCollectionActivity target) {
    // Searches the whole decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYTestCollectionActivity_ViewBinding(final ZYTestCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.activityCollectionTestTv = Utils.findRequiredViewAsType(source, R.id.activity_collection_test_tv, "field 'activityCollectionTestTv'", TextView.class);
    target.activityCollectionTestRv = Utils.findRequiredViewAsType(source, R.id.activity_collection_test_rv, "field 'activityCollectionTestRv'", RecyclerView.class);
    target.activityCollectionTestPtr = Utils.findRequiredViewAsType(source, R.id.activity_collection_test_ptr, "field 'activityCollectionTestPtr'", PtrClassicFrameLayout.class);
    // gray_layout stays a plain View, so no cast is needed and only its presence is checked.
    target.gray_layout = Utils.findRequiredView(source, R.id.gray_layout, "field 'gray_layout'");
    // Bound for clicks only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.activity_collection_test_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_collection_test_layout, "method 'onClick'");
    layoutView = view;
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
    ZYTestCollectionActivity target = this.target;
    // A second unbind throws because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityCollectionTestTv = null;
    target.activityCollectionTestRv = null;
    target.activityCollectionTestPtr = null;
    target.gray_layout = null;

    // Listeners are removed because each one captures the activity.
    backView.setOnClickListener(null);
    backView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
