/*
 * Shows the customer-service contact layout with nothing to load in initData; only the back button
 * acts, by closing the screen.
 */
package com.zalronix.zyys.activity;

import butterknife.OnClick;

import com.zalronix.zyys.R;

/**
 * 客服: how to reach the customer service.
 */
public class ZYFuntalkActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_funtalk;
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.top_title_back)
    public void onClick() {
        finish();
    }
}
