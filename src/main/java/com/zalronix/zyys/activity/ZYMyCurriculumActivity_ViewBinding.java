/*
 * Binds the title back icon, top bar, tab layout and pager of ZYMyCurriculumActivity and sends
 * back-icon clicks to its onClick. The lookups are required, so a missing id fails at bind time;
 * unbind clears the fields and the listener and can run once.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

public class ZYMyCurriculumActivity_ViewBinding implements Unbinder {
  private ZYMyCurriculumActivity target;

  private View viewTitleBack;

  @UiThread
  public ZYMyCurriculumActivity_ViewBinding(ZYMyCurriculumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMyCurriculumActivity_ViewBinding(final ZYMyCurriculumActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onClick'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", RelativeLayout.class);
    target.myClassTab = Utils.findRequiredViewAsType(source, R.id.my_class_tab, "field 'myClassTab'", TabLayout.class);
    target.myClassViewpager = Utils.findRequiredViewAsType(source, R.id.my_class_viewpager, "field 'myClassViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyCurriculumActivity target = this.target;
    // A second unbind throws, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBack = null;
    target.topBarLayout = null;
    target.myClassTab = null;
    target.myClassViewpager = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
