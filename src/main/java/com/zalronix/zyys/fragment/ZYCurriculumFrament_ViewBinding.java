/*
 * Binds the fragment's exam tabs, package list and empty text, wires the my-course view's click to
 * onClick, and undoes all of this in unbind. ButterKnife.bind in BaseFragment.onCreateView creates
 * it on the inflated root, and BaseFragment.onDestroyView calls unbind.
 */
package com.zalronix.zyys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

public class ZYCurriculumFrament_ViewBinding implements Unbinder {
  private ZYCurriculumFrament target;

  private View viewMyCourse;

  @UiThread
  public ZYCurriculumFrament_ViewBinding(final ZYCurriculumFrament target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted description
    // names the field in that error.
    target.curriculumExamTab = Utils.findRequiredViewAsType(source, R.id.curriculum_exam_tab, "field 'curriculumExamTab'", TabLayout.class);
    target.curriculumList = Utils.findRequiredViewAsType(source, R.id.curriculum_list, "field 'curriculumList'", ListView.class);
    target.curriculumEmpty = Utils.findRequiredViewAsType(source, R.id.curriculum_empty, "field 'curriculumEmpty'", TextView.class);
    viewMyCourse = Utils.findRequiredView(source, R.id.curriculum_my_course, "method 'onClick'");
    // The debouncing listener ignores further clicks until the first one is handled, so one tap
    // opens the screen once.
    viewMyCourse.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYCurriculumFrament target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curriculumExamTab = null;
    target.curriculumList = null;
    target.curriculumEmpty = null;

    // Removing the listener drops the view's reference back to the fragment.
    viewMyCourse.setOnClickListener(null);
    viewMyCourse = null;
  }
}
