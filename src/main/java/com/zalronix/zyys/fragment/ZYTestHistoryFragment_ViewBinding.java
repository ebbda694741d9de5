/*
 * Fills the fragment's recycler view and edit bar from the layout and sends taps on the delete
 * button to its onClick. unbind clears the fields and the listener, and throws if called twice.
 */
package com.zalronix.zyys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

public class ZYTestHistoryFragment_ViewBinding implements Unbinder {
  private ZYTestHistoryFragment target;

  /**
   * Held only so unbind can take the listener off the delete button.
   */
  private View viewDelete;

  @UiThread
  public ZYTestHistoryFragment_ViewBinding(final ZYTestHistoryFragment target, View source) {
    this.target = target;

    View view;
    // If either view is missing from the layout, the constructor throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_history_rv, "field 'mRecyclerView'", RecyclerView.class);
    // Found as a plain View, since the fragment only toggles its visibility.
    target.mEditBar = Utils.findRequiredView(source, R.id.test_history_edit_bar, "field 'mEditBar'");
    view = Utils.findRequiredView(source, R.id.test_history_delete, "method 'onClick'");
    viewDelete = view;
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
    ZYTestHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEditBar = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
