/*
 * Finds the title TextView and the WebView under the source view and stores them in the activity.
 * It then attaches one debouncing listener per button, and each calls the same onClick with the
 * clicked view. The three button views are held in fields only so that unbind can detach their
 * listeners. unbind also nulls target first, so any later call throws.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

/**
 * Binds the title and web view of ZYConsultationDetailsActivity and sends back, collect and share
 * clicks to its onClick; unbind releases them.
 */
public class ZYConsultationDetailsActivity_ViewBinding implements Unbinder {
  private ZYConsultationDetailsActivity target;

  private View viewTitleBack;

  private View viewCollect;

  private View viewShare;

  @UiThread
  public ZYConsultationDetailsActivity_ViewBinding(ZYConsultationDetailsActivity target) {
    // The window's decor view is used as the root, so the activity must already have its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYConsultationDetailsActivity_ViewBinding(final ZYConsultationDetailsActivity target, View source) {
    this.target = target;

    // This single local is reassigned for each button, while the fields keep each button.
    View view;
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTopTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.consultation_webview, "field 'mWebView'", WebView.class);
    // A missing id throws with the description given, which names the method being bound.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consultation_collect, "method 'onClick'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consultation_share, "method 'onClick'");
    viewShare = view;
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
    ZYConsultationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mTopTitleTv = null;
    target.mWebView = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
