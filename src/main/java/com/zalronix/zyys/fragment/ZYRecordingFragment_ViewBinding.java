/*
 * Binds ZYRecordingFragment's four @BindView fields from the given root view and nulls them again
 * in unbind; no click listeners are involved. A missing or mistyped view throws during
 * construction.
 */
package com.zalronix.zyys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYRecordingFragment_ViewBinding implements Unbinder {
  private ZYRecordingFragment target;

  /**
   * Must run on the main thread, with source containing all four ids.
   */
  @UiThread
  public ZYRecordingFragment_ViewBinding(ZYRecordingFragment target, View source) {
    this.target = target;

    target.recordingExpand = Utils.findRequiredViewAsType(source, R.id.recording_expand, "field 'recordingExpand'", ExpandableListView.class);
    target.recordingPullfresh = Utils.findRequiredViewAsType(source, R.id.recording_pullfresh, "field 'recordingPullfresh'", PtrClassicFrameLayout.class);
    target.login_text = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'login_text'", TextView.class);
    target.myRecordingXuanke = Utils.findRequiredViewAsType(source, R.id.my_recording_xuanke, "field 'myRecordingXuanke'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYRecordingFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordingExpand = null;
    target.recordingPullfresh = null;
    target.login_text = null;
    target.myRecordingXuanke = null;
  }
}
