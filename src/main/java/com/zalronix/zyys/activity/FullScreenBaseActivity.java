/*
 * Base activity variant whose status-bar hook makes the window full screen.
 */
package com.zalronix.zyys.activity;

import com.zalronix.zyys.utils.ScreenUtil;

public abstract class FullScreenBaseActivity extends BaseActivity {
    @Override
    protected void setupStatusBar() {
        ScreenUtil.setFullScreen(this);
    }
}
