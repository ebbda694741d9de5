/*
 * Writes the two input fields into the activity and puts a debouncing listener on four views found
 * by id, each calling onClick with the clicked view. The click views have no fields on the
 * activity, so they are kept only in this binding, where unbind can reach them. unbind clears the
 * target first, so a repeated call throws.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

/**
 * Binds the login fields and routes the back, login, register and find-password clicks to onClick.
 */
public class ZYLoginActivity_ViewBinding implements Unbinder {
    private ZYLoginActivity target;

    /**
     * The back, login, register and forget views, in lookup order; the order does not matter,
     * because onClick switches on the id.
     */
    private View[] clickViews;

    @UiThread
    public ZYLoginActivity_ViewBinding(ZYLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYLoginActivity_ViewBinding(final ZYLoginActivity target, View source) {
        this.target = target;

        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
        // findRequiredView returns a plain View; a missing id throws with the method description
        // in its message.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.login_button, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.login_regist, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.login_forget, "method 'onClick'")};
        for (View view : clickViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Passes the clicked view on, so its id selects the case in onClick.
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYLoginActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginPhone = null;
        target.loginPassword = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
