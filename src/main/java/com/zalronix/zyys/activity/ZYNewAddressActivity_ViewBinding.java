/*
 * Connects ZYNewAddressActivity's fields and click handler to views in its layout. The constructor
 * finds five form views by id and assigns them to the activity's fields. It also routes clicks
 * from six views to the activity's onClick: the title text, back, save, and the consignee, phone
 * and area rows. Each clickable view is kept in its own field so unbind can later remove its
 * listener. unbind clears the activity's fields and then all six listeners.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

public class ZYNewAddressActivity_ViewBinding implements Unbinder {
  private ZYNewAddressActivity target;

  private View topRightContentView;

  private View backView;

  private View saveView;

  private View consigneeLayoutView;

  private View phoneLayoutView;

  private View areaLayoutView;

  @UiThread
  public ZYNewAddressActivity_ViewBinding(ZYNewAddressActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYNewAddressActivity_ViewBinding(final ZYNewAddressActivity target, View source) {
    this.target = target;

    View view;
    // The title text is both a field and a click source. It is found once, then castView checks
    // that it really is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv' and method 'onClick'");
    target.topTitleRightContentTv = Utils.castView(view, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv'", TextView.class);
    topRightContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found and type-checked in one step. A missing view or a wrong type ends binding with an
    // error that quotes the description string.
    target.activityPhoneTv = Utils.findRequiredViewAsType(source, R.id.activity_phone_tv, "field 'activityPhoneTv'", EditText.class);
    target.activityAreaTv = Utils.findRequiredViewAsType(source, R.id.activity_area_tv, "field 'activityAreaTv'", TextView.class);
    target.activityDetailedAddress = Utils.findRequiredViewAsType(source, R.id.activity_detailed_address, "field 'activityDetailedAddress'", EditText.class);
    target.activityConsigneeTv = Utils.findRequiredViewAsType(source, R.id.activity_consignee_tv, "field 'activityConsigneeTv'", EditText.class);
    // The back, save and row views are click sources only: no activity field is set, just the
    // local reference used by unbind.
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks that arrive before the
    // previous one has been handled, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The consignee and phone rows reach onClick, where their cases do nothing. They are still
    // bound and later unbound like the others.
    view = Utils.findRequiredView(source, R.id.activity_consignee_ll, "method 'onClick'");
    consigneeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_phone_ll, "method 'onClick'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_area_ll, "method 'onClick'");
    areaLayoutView = view;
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
    ZYNewAddressActivity target = this.target;
    // The target is cleared just below, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The form fields are nulled on the activity first, then each stored view loses its listener.
    target.topTitleRightContentTv = null;
    target.activityPhoneTv = null;
    target.activityAreaTv = null;
    target.activityDetailedAddress = null;
    target.activityConsigneeTv = null;

    // Each listener holds the activity through the captured target. Setting it to null and
    // dropping the view reference releases both.
    topRightContentView.setOnClickListener(null);
    topRightContentView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    consigneeLayoutView.setOnClickListener(null);
    consigneeLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
  }
}
