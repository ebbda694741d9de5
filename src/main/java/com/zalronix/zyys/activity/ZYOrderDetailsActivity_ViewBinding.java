/*
 * Connects ZYOrderDetailsActivity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target, then sends clicks on the back and
 * pay buttons to target.onClick through debouncing listeners. unbind reverses this by nulling the
 * fields and removing the listeners, and it may run only once per binding.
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
import com.zalronix.zyys.utils.SmoothCheckBox;

/**
 * Keeps the target and the two clickable views so that unbind can clear them later.
 */
public class ZYOrderDetailsActivity_ViewBinding implements Unbinder {
  private ZYOrderDetailsActivity target;

  private View viewTopTitleBack;

  private View viewPayOrderBut;

  @UiThread
  public ZYOrderDetailsActivity_ViewBinding(ZYOrderDetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYOrderDetailsActivity_ViewBinding(final ZYOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.activityOrderDetailsTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_time, "field 'activityOrderDetailsTime'", TextView.class);
    target.activityOrderDetailsCode = Utils.findRequiredViewAsType(source, R.id.activity_order_details_code, "field 'activityOrderDetailsCode'", TextView.class);
    target.activityOrderDetailsCodeTv = Utils.findRequiredViewAsType(source, R.id.activity_order_details_code_tv, "field 'activityOrderDetailsCodeTv'", TextView.class);
    target.activityOrderDetailsTv = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv, "field 'activityOrderDetailsTv'", TextView.class);
    target.orderDetailsPriceT = Utils.findRequiredViewAsType(source, R.id.order_details_price_t, "field 'orderDetailsPriceT'", TextView.class);
    target.activity_order_details_package = Utils.findRequiredViewAsType(source, R.id.activity_order_details_package, "field 'activity_order_details_package'", TextView.class);
    target.weixinCheckBox = Utils.findRequiredViewAsType(source, R.id.weixin_checkBox, "field 'weixinCheckBox'", SmoothCheckBox.class);
    target.zhifubaoCheckBox = Utils.findRequiredViewAsType(source, R.id.zhifubao_checkBox, "field 'zhifubaoCheckBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTopTitleBack = view;
    // Debouncing ignores further clicks until this one has been handled, so a quick double tap
    // sends only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_order_but, "method 'onClick'");
    viewPayOrderBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYOrderDetailsActivity target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleContentTv = null;
    target.activityOrderDetailsTime = null;
    target.activityOrderDetailsCode = null;
    target.activityOrderDetailsCodeTv = null;
    target.activityOrderDetailsTv = null;
    target.orderDetailsPriceT = null;
    target.activity_order_details_package = null;
    target.weixinCheckBox = null;
    target.zhifubaoCheckBox = null;

    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
    viewPayOrderBut.setOnClickListener(null);
    viewPayOrderBut = null;
  }
}
