/*
 * Connects ZYHistoricalTestActivity's bound fields to views in its layout. Clicks on the back,
 * paper-type and edit views are routed to the activity's single onClick. Each clickable view is
 * kept in a private field so unbind can remove its listener after the activity's fields are
 * nulled. Every lookup throws if its id is missing or the view has the wrong type, and unbind may
 * run only once.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;
import com.zalronix.zyys.customview.ControllableTabLayout;
import com.zalronix.zyys.utils.ViewPagerUtils;

public class ZYHistoricalTestActivity_ViewBinding implements Unbinder {
  private ZYHistoricalTestActivity target;

  private View viewDelete;

  private View viewBack;

  private View viewPaperType;

  @UiThread
  public ZYHistoricalTestActivity_ViewBinding(ZYHistoricalTestActivity target) {
    // Searches the whole window through its decor view, so the content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYHistoricalTestActivity_ViewBinding(final ZYHistoricalTestActivity target,
      View source) {
    this.target = target;

    View view;
    target.mPaperTypeView = Utils.findRequiredViewAsType(source, R.id.activity_historical_test_tv, "field 'mPaperTypeView'", TextView.class);
    // This view is both the mDeleteView field and a click target. It is found untyped, cast
    // separately, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.top_title_right_delete, "field 'mDeleteView' and method 'onClick'");
    target.mDeleteView = Utils.castView(view, R.id.top_title_right_delete, "field 'mDeleteView'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.test_history_tablayout, "field 'mTabLayout'", ControllableTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.test_history_viewpager, "field 'mViewPager'", ViewPagerUtils.class);
    // These two fields are plain View, so they are found without a cast.
    target.mTestHistoryLayout = Utils.findRequiredView(source, R.id.test_history_list_layout, "field 'mTestHistoryLayout'");
    target.gray_layout = Utils.findRequiredView(source, R.id.gray_layout, "field 'gray_layout'");
    // The back and paper-type views bind only the method. The private references are their only
    // handle for unbind.
    view = Utils.findRequiredView(source, R.id.activity_historical_test_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_historical_test_layout, "method 'onClick'");
    viewPaperType = view;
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
    ZYHistoricalTestActivity target = this.target;
    // A second call throws, and target is cleared first so the check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaperTypeView = null;
    target.mDeleteView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTestHistoryLayout = null;
    target.gray_layout = null;

    // The listeners come off after the fields are nulled, through references that step left
    // intact.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPaperType.setOnClickListener(null);
    viewPaperType = null;
  }
}
