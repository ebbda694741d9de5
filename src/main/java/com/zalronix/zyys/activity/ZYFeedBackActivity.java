/*
 * Shows a feedback form titled 意见反馈. On 提交 it sends the trimmed text through a FeedbackPresenter,
 * which reports success to onFeedbackSent; that method thanks the user and closes the screen.
 */
package com.zalronix.zyys.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.contract.FeedbackContract;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYAddFeedBack;
import com.zalronix.zyys.presenter.FeedbackPresenter;

/**
 * Feedback form: the text is sent on 提交 and the screen closes; empty text is refused before any
 * request.
 */
public class ZYFeedBackActivity extends BaseActivity implements FeedbackContract.FeedbackView {

    @BindView(R.id.top_title_content_tv)
    TextView mTopTitleTv;
    @BindView(R.id.feedback_content)
    EditText mContentEt;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        mTopTitleTv.setText("意见反馈");
    }

    @OnClick({R.id.top_title_back, R.id.feedback_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.feedback_submit:
                // Trimming first means text made only of spaces counts as empty and gets the
                // 请输入反馈内容 toast instead of a request.
                String content = mContentEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入反馈内容");
                } else {
                    // A new presenter is built on every tap, so each tap on 提交 sends its own
                    // request, and each result comes back to this activity.
                    new FeedbackPresenter(this).submit(content);
                }
                break;
        }
    }

    @Override
    public void onFeedbackSent(ZYAddFeedBack feedBack) {
        showToast("提交成功，感谢您的反馈");
        finish();
    }
}
