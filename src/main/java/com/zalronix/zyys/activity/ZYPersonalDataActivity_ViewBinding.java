/*
 * Connects ZYPersonalDataActivity to its layout. The constructor looks up each required view,
 * fills the activity's six view fields, and attaches a DebouncingOnClickListener to eight views
 * that forwards every click to target.onClick, where the view id picks the action. The name
 * EditText is both a field and a click source, so one lookup serves both. Each view given a
 * listener is kept here so that unbind can detach it, and unbind works only once.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

public class ZYPersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null value to detect a second call.
   */
  private ZYPersonalDataActivity target;

  private View viewPersonalName;

  private View viewPersonalLifeLl;

  private View viewTitleBack;

  private View viewTitleSave;

  private View viewPersonalHeadLl;

  private View viewPersonalNameLl;

  private View viewPersonalSexLl;

  private View viewPersonalEducationLl;

  @UiThread
  public ZYPersonalDataActivity_ViewBinding(ZYPersonalDataActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYPersonalDataActivity_ViewBinding(final ZYPersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description when the id is absent or the view has the wrong type, so a
    // layout change shows up as an error at bind time rather than a later null.
    target.activityPersonalHead = Utils.findRequiredViewAsType(source, R.id.activity_personal_head, "field 'activityPersonalHead'", ImageView.class);
    // One lookup serves both the field and the click listener; castView only checks and converts
    // the type.
    view = Utils.findRequiredView(source, R.id.activity_personal_name, "field 'activityPersonalName' and method 'onClick'");
    target.activityPersonalName = Utils.castView(view, R.id.activity_personal_name, "field 'activityPersonalName'", EditText.class);
    viewPersonalName = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding, so a double tap
    // does not open two dialogs or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityPersonalSex = Utils.findRequiredViewAsType(source, R.id.activity_personal_sex, "field 'activityPersonalSex'", TextView.class);
    target.activityPersonalEducation = Utils.findRequiredViewAsType(source, R.id.activity_personal_education, "field 'activityPersonalEducation'", TextView.class);
    target.activityPersonalLife = Utils.findRequiredViewAsType(source, R.id.activity_personal_life, "field 'activityPersonalLife'", TextView.class);
    target.topTitleRightContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv'", TextView.class);
    // These row and title views get no field on the activity; only the local field keeps them so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.activity_personal_life_ll, "method 'onClick'");
    viewPersonalLifeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_save, "method 'onClick'");
    viewTitleSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_head_ll, "method 'onClick'");
    viewPersonalHeadLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_name_ll, "method 'onClick'");
    viewPersonalNameLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_sex_ll, "method 'onClick'");
    viewPersonalSexLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_education_ll, "method 'onClick'");
    viewPersonalEducationLl = view;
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
    ZYPersonalDataActivity target = this.target;
    // A second unbind throws instead of failing on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and then the listeners removes every reference from the views back to
    // the activity, since each anonymous listener captures target.
    target.activityPersonalHead = null;
    target.activityPersonalName = null;
    target.activityPersonalSex = null;
    target.activityPersonalEducation = null;
    target.activityPersonalLife = null;
    target.topTitleRightContentTv = null;

    viewPersonalName.setOnClickListener(null);
    viewPersonalName = null;
    viewPersonalLifeLl.setOnClickListener(null);
    viewPersonalLifeLl = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleSave.setOnClickListener(null);
    viewTitleSave = null;
    viewPersonalHeadLl.setOnClickListener(null);
    viewPersonalHeadLl = null;
    viewPersonalNameLl.setOnClickListener(null);
    viewPersonalNameLl = null;
    viewPersonalSexLl.setOnClickListener(null);
    viewPersonalSexLl = null;
    viewPersonalEducationLl.setOnClickListener(null);
    viewPersonalEducationLl = null;
  }
}
