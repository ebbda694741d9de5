/*
 * Binds the home logo to its field and wires the login, register and browse views to
 * ZYHomeActivity.onClick. unbind clears these once. The three clickable views have no activity
 * fields, so the private references here are the only way unbind can reach them to remove their
 * listeners. Every lookup throws if its id is missing.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

public class ZYHomeActivity_ViewBinding implements Unbinder {
  private ZYHomeActivity target;

  private View viewLogin;

  private View viewRegist;

  private View viewLook;

  @UiThread
  public ZYHomeActivity_ViewBinding(ZYHomeActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYHomeActivity_ViewBinding(final ZYHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView.
    target.homeLogo = Utils.findRequiredViewAsType(source, R.id.home_logo, "field 'homeLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_login, "method 'onClick'");
    viewLogin = view;
    // The debouncing listener drops a quick repeat click, so a double tap does not launch the next
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_regist, "method 'onClick'");
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_look, "method 'onClick'");
    viewLook = view;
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
    ZYHomeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeLogo = null;

    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewLook.setOnClickListener(null);
    viewLook = null;
  }
}
