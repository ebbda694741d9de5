/*
 * Stores ZYErrorSubjectActivity's views in its fields: the back icon, title, paper-type layout,
 * RecyclerView, pull-to-refresh frame, tab layout and its holder, gray overlay, edit text,
 * selection bar, count text, select-all and delete views. One shared debouncing listener sends
 * clicks on the back, paper-type, edit, select-all and delete views to the activity's onClick,
 * which branches on the clicked view's id. Every id is required, so the activity's layout must be
 * set before the constructor runs. unbind works once: it nulls all fourteen fields, then detaches
 * the five listeners.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYErrorSubjectActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there makes a second call throw.
   */
  private ZYErrorSubjectActivity target;

  /**
   * These five views are kept only so unbind can clear their listeners; viewPaperType is the
   * activity_error_test_layout view.
   */
  private View viewBack;
  private View viewPaperType;
  private View viewEdit;
  private View viewSelectAll;
  private View viewDelete;

  @UiThread
  public ZYErrorSubjectActivity_ViewBinding(ZYErrorSubjectActivity target) {
    // Searches the window's decor view, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYErrorSubjectActivity_ViewBinding(final ZYErrorSubjectActivity target, View source) {
    this.target = target;

    View view;
    // A single listener instance serves all five click sources, so its debounce also spans them: a
    // tap on one view shortly after a tap on another is dropped. Because the tapped view is passed
    // to onClick, one handler is enough for every source.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Each clickable view is first found as a plain View, so the same object can be cast into the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.activity_historical_test_back, "field 'activityHistoricalTestBack' and method 'onClick'");
    target.activityHistoricalTestBack = Utils.castView(view, R.id.activity_historical_test_back, "field 'activityHistoricalTestBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(click);
    target.activityErrorSubjectTv = Utils.findRequiredViewAsType(source, R.id.activity_error_subject_tv, "field 'activityErrorSubjectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_error_test_layout, "field 'activityErrorTestLayout' and method 'onClick'");
    target.activityErrorTestLayout = Utils.castView(view, R.id.activity_error_test_layout, "field 'activityErrorTestLayout'", LinearLayout.class);
    viewPaperType = view;
    view.setOnClickListener(click);
    target.activityErrorSubjectRv = Utils.findRequiredViewAsType(source, R.id.activity_error_subject_rv, "field 'activityErrorSubjectRv'", RecyclerView.class);
    target.activityErrorTestPtr = Utils.findRequiredViewAsType(source, R.id.activity_error_test_ptr, "field 'activityErrorTestPtr'", PtrClassicFrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.collection_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.error_tab_layout_ll = Utils.findRequiredViewAsType(source, R.id.error_tab_layout_ll, "field 'error_tab_layout_ll'", LinearLayout.class);
    // gray_layout is stored as a plain View without a cast, so the view with that id can be of any
    // type.
    target.gray_layout = Utils.findRequiredView(source, R.id.gray_layout, "field 'gray_layout'");
    view = Utils.findRequiredView(source, R.id.top_title_right_delete, "field 'top_title_right_delete' and method 'onClick'");
    target.top_title_right_delete = Utils.castView(view, R.id.top_title_right_delete, "field 'top_title_right_delete'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(click);
    target.activityErrorSubjectLl = Utils.findRequiredViewAsType(source, R.id.activity_error_subject_ll, "field 'activityErrorSubjectLl'", LinearLayout.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onClick'");
    target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
    viewSelectAll = view;
    view.setOnClickListener(click);
    // mBtnDelete, with id delete, is bound only as a field; the delete click is registered on the
    // separate btn_delete view.
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mBtnDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", RelativeLayout.class);
    viewDelete = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYErrorSubjectActivity target = this.target;
    // Rejects a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityHistoricalTestBack = null;
    target.activityErrorSubjectTv = null;
    target.activityErrorTestLayout = null;
    target.activityErrorSubjectRv = null;
    target.activityErrorTestPtr = null;
    target.tabLayout = null;
    target.error_tab_layout_ll = null;
    target.gray_layout = null;
    target.top_title_right_delete = null;
    target.activityErrorSubjectLl = null;
    target.mTvSelectNum = null;
    target.mSelectAll = null;
    target.mBtnDelete = null;
    target.btn_delete = null;

    // Each view drops the shared listener, so the listener and the activity it calls are no longer
    // reachable through these views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPaperType.setOnClickListener(null);
    viewPaperType = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
