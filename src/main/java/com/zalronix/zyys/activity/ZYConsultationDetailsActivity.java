/*
 * Reads four string extras once in initData, points the web view at Url with a plain
 * WebViewClient, and sets the result before any click. The click handler does one of three things.
 * It closes the screen, asks FavoritePresenter to add the item with "1" and kind "ZiXun", or
 * builds a plain-text share of the title and a link.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.contract.FavoriteContract;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYAddressDelete;
import com.zalronix.zyys.presenter.FavoritePresenter;

/**
 * One message or news item: the page at the "Url" extra in a web view, titled "Title". 收藏 collects
 * it (RelationId); 分享 sends the "FenXiang" link, or the page's own. The screen always closes with
 * result 1008, on which the list reloads.
 */
public class ZYConsultationDetailsActivity extends BaseActivity implements FavoriteContract.FavoriteView {

    @BindView(R.id.top_title_content_tv)
    TextView mTopTitleTv;
    @BindView(R.id.consultation_webview)
    WebView mWebView;
    private String mRelationId, mTitle, mUrl, mFenXiang;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_consultation_details;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        mRelationId = getIntent().getStringExtra("RelationId");
        mTitle = getIntent().getStringExtra("Title");
        mUrl = getIntent().getStringExtra("Url");
        mFenXiang = getIntent().getStringExtra("FenXiang");
        mTopTitleTv.setText(mTitle);
        // With a WebViewClient set, links followed inside the page load in this view instead of
        // being handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(mUrl);
        setResult(1008, new Intent());
    }

    @OnClick({R.id.top_title_back, R.id.consultation_collect, R.id.consultation_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.consultation_collect:
                new FavoritePresenter(this).addFavorite("1", mRelationId, "ZiXun");
                break;
            case R.id.consultation_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // An empty or missing FenXiang falls back to Url. For example, title "A" with no
                // FenXiang gives "A " followed by the page address.
                share.putExtra(Intent.EXTRA_TEXT, mTitle + " " + (TextUtils.isEmpty(mFenXiang) ? mUrl : mFenXiang));
                startActivity(Intent.createChooser(share, "分享"));
                break;
        }
    }

    @Override
    public void onFavoriteAdded(ZYAddressDelete bean) {
        showToast("收藏成功");
    }
}
