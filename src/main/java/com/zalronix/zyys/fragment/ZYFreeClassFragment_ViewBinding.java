/*
 * Looks up the fragment's content layout, subject tabs and lesson list on the inflated root, and
 * clears them again in unbind. There are no click bindings, so unbind only nulls the fields.
 */
package com.zalronix.zyys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

public class ZYFreeClassFragment_ViewBinding implements Unbinder {
  private ZYFreeClassFragment target;

  @UiThread
  public ZYFreeClassFragment_ViewBinding(ZYFreeClassFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.freeClassContent = Utils.findRequiredViewAsType(source, R.id.free_class_content, "field 'freeClassContent'", LinearLayout.class);
    target.freeClassTab = Utils.findRequiredViewAsType(source, R.id.free_class_tab, "field 'freeClassTab'", TabLayout.class);
    target.freeClassList = Utils.findRequiredViewAsType(source, R.id.free_class_list, "field 'freeClassList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYFreeClassFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeClassContent = null;
    target.freeClassTab = null;
    target.freeClassList = null;
  }
}
