/*
 * Shows the web page named by the intent's "url" extra, with its "title" extra as the heading, and
 * closes when the back button is tapped.
 */
package com.zalronix.zyys.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;

/**
 * A web page inside the app (extras "title" and "url"); links open in the same page.
 */
public class ZYWebActivity extends BaseActivity {

    @BindView(R.id.top_title_content_tv)
    TextView titleView;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        titleView.setText(getIntent().getStringExtra("title"));
        // JavaScript is switched on before loadUrl, so the first page already runs its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.top_title_back)
    public void onClick() {
        finish();
    }
}
