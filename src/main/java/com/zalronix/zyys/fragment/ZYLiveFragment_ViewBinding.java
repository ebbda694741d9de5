/*
 * Looks up the fragment's live list, its empty text, the replay list and its empty text on the
 * inflated root, and nulls them all in unbind. With no click bindings, unbinding only clears
 * fields.
 */
package com.zalronix.zyys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

public class ZYLiveFragment_ViewBinding implements Unbinder {
  private ZYLiveFragment target;

  @UiThread
  public ZYLiveFragment_ViewBinding(ZYLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.liveClassList = Utils.findRequiredViewAsType(source, R.id.live_class_list, "field 'liveClassList'", ListView.class);
    target.liveClassEmpty = Utils.findRequiredViewAsType(source, R.id.live_class_empty, "field 'liveClassEmpty'", TextView.class);
    target.liveReplayExpand = Utils.findRequiredViewAsType(source, R.id.live_replay_expand, "field 'liveReplayExpand'", ExpandableListView.class);
    target.liveReplayEmpty = Utils.findRequiredViewAsType(source, R.id.live_replay_empty, "field 'liveReplayEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYLiveFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveClassList = null;
    target.liveClassEmpty = null;
    target.liveReplayExpand = null;
    target.liveReplayEmpty = null;
  }
}
