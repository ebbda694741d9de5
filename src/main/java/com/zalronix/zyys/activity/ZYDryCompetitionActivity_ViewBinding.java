/*
 * Connects ZYDryCompetitionActivity to its layout: it fills the three view fields and routes
 * clicks on the back and right title buttons to onViewClicked. The one-argument constructor uses
 * the window's decor view as the lookup root. The two clicked views are kept so unbind can detach
 * their listeners, clear the target's fields, and refuse to run twice.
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

public class ZYDryCompetitionActivity_ViewBinding implements Unbinder {
  private ZYDryCompetitionActivity target;

  private View titleBackView;

  private View titleRightView;

  @UiThread
  public ZYDryCompetitionActivity_ViewBinding(ZYDryCompetitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYDryCompetitionActivity_ViewBinding(final ZYDryCompetitionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted description is used only in that error message.
    target.activityDryTitleContent = Utils.findRequiredViewAsType(source, R.id.activity_dry_title_content, "field 'activityDryTitleContent'", TextView.class);
    target.activityDryRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_dry_recyclerview, "field 'activityDryRecyclerview'", RecyclerView.class);
    target.activityDryPtr = Utils.findRequiredViewAsType(source, R.id.activity_dry_ptr, "field 'activityDryPtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_dry_title_back, "method 'onViewClicked'");
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset is posted. A
    // fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dry_title_right, "method 'onViewClicked'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYDryCompetitionActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityDryTitleContent = null;
    target.activityDryRecyclerview = null;
    target.activityDryPtr = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
