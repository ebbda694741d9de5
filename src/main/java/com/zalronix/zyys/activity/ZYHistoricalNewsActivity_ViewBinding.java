/*
 * Binds views in a ZYHistoricalNewsActivity layout to the activity's fields and routes clicks on
 * four of those views to the activity's onClick. unbind undoes this, and it may run only once. The
 * constructor looks up each view by id under a source view and casts it where a typed field needs
 * one. It keeps a private reference to each clickable view so unbind can detach that view's
 * listener. Construct it on the UI thread after the activity's content is set, because every
 * lookup is required and throws if its id is absent.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYHistoricalNewsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where it marks the bindings as already cleared.
   */
  private ZYHistoricalNewsActivity target;

  /**
   * The clickable views are held here as well as on the activity so unbind can still reach them
   * after the activity's fields are nulled.
   */
  private View viewBtnDelete;

  private View viewSelectAll;

  private View viewTopTitleRightDelete;

  /**
   * top_title_right_back has no field on the activity, so this reference is the only handle unbind
   * has to remove its listener.
   */
  private View viewTopTitleRightBack;

  @UiThread
  public ZYHistoricalNewsActivity_ViewBinding(ZYHistoricalNewsActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the window is found.
    // The content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYHistoricalNewsActivity_ViewBinding(final ZYHistoricalNewsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mBtnDelete'", TextView.class);
    // This view is both a field and a click target. It is found untyped first, then cast
    // separately with castView, and the untyped reference is kept for unbind. The description
    // names both uses so a lookup failure points at each.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", RelativeLayout.class);
    viewBtnDelete = view;
    // Every listener forwards to the single onClick, which must tell the views apart by id. The
    // debouncing listener drops a repeat click that arrives before the previous click has been
    // re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onClick'");
    target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_delete, "field 'top_title_right_delete' and method 'onClick'");
    target.top_title_right_delete = Utils.castView(view, R.id.top_title_right_delete, "field 'top_title_right_delete'", TextView.class);
    viewTopTitleRightDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
    target.activityHistoricalRv = Utils.findRequiredViewAsType(source, R.id.acticity_historical_rv, "field 'activityHistoricalRv'", RecyclerView.class);
    target.activityHistoricalPtr = Utils.findRequiredViewAsType(source, R.id.activity_historical_ptr, "field 'activityHistoricalPtr'", PtrClassicFrameLayout.class);
    // This view binds only the method, so it is found but never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    viewTopTitleRightBack = view;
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
    ZYHistoricalNewsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.mTvSelectNum = null;
    target.mBtnDelete = null;
    target.btn_delete = null;
    target.mSelectAll = null;
    target.top_title_right_delete = null;
    target.mLlMycollectionBottomDialog = null;
    target.activityHistoricalRv = null;
    target.activityHistoricalPtr = null;

    // Listeners are removed only after the activity's fields are nulled. These private references
    // were not touched by that step, so they are still valid here.
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewTopTitleRightDelete.setOnClickListener(null);
    viewTopTitleRightDelete = null;
    viewTopTitleRightBack.setOnClickListener(null);
    viewTopTitleRightBack = null;
  }
}
