/*
 * Shows one message using the title, time and content passed in the starting Intent. It then has
 * MessageDetailPresenter, keyed by the TableId extra, make a request whose result arrives in
 * onTranslateResult, which sets result code 1008 for the caller.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.contract.MessageDetailContract;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYIsTranslate;
import com.zalronix.zyys.presenter.MessageDetailPresenter;

public class ZYMessageDetailsActivity extends BaseActivity implements MessageDetailContract.MessageDetailView {

    @BindView(R.id.top_title_content_tv)
    TextView mTopTitleTv;
    @BindView(R.id.message_detail_title)
    TextView mTitleView;
    @BindView(R.id.message_detail_time)
    TextView mTimeView;
    @BindView(R.id.message_detail_content)
    TextView mContentView;
    private MessageDetailPresenter mPresenter;
    private String mTableId,mTime,mContent,mTitle;
    @Override
    public int getLayoutResId() {
        // 关联要显示的布局文件
        return R.layout.activity_message_details;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        mTopTitleTv.setText("消息详情");
        // A missing extra comes back null, and setText then shows an empty view.
        mTableId = getIntent().getStringExtra("TableId");
        mTime = getIntent().getStringExtra("Time");
        mContent = getIntent().getStringExtra("Content");
        mTitle = getIntent().getStringExtra("Title");
        mTimeView.setText(mTime);
        mContentView.setText(mContent);
        mTitleView.setText(mTitle);
        mPresenter = new MessageDetailPresenter(this,mTableId);
        mPresenter.request();
    }

    @Override
    public void onTranslateResult(ZYIsTranslate bean) {
        // Only the result code is set here; the screen stays open until back is pressed.
        setResult(1008, new Intent());
    }

    @OnClick(R.id.top_title_back)
    public void onClick() {
        // 点击返回
        finish();
    }
}
