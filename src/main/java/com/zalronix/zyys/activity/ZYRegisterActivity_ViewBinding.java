/*
 * Writes five views into the activity and puts a debouncing listener on the back button, the
 * get-code button and the submit button, each calling onClick with the clicked view. The three
 * click views are kept here so unbind can detach them. unbind clears the target first, so a second
 * call throws.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

/**
 * Binds the register fields and routes the back, get-code and submit clicks to onClick.
 */
public class ZYRegisterActivity_ViewBinding implements Unbinder {
    private ZYRegisterActivity target;

    /**
     * The submit button is in here and also in the activity's registButton field, so the same view
     * object is held in both places.
     */
    private View[] clickViews;

    @UiThread
    public ZYRegisterActivity_ViewBinding(ZYRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYRegisterActivity_ViewBinding(final ZYRegisterActivity target, View source) {
        this.target = target;

        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.registPhone = Utils.findRequiredViewAsType(source, R.id.regist_phone, "field 'registPhone'", EditText.class);
        target.registCode = Utils.findRequiredViewAsType(source, R.id.regist_code, "field 'registCode'", EditText.class);
        target.registPassword = Utils.findRequiredViewAsType(source, R.id.regist_password, "field 'registPassword'", EditText.class);
        target.registButton = Utils.findRequiredViewAsType(source, R.id.regist_button, "field 'registButton'", Button.class);
        // registButton is reused from the field just set rather than looked up again.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.regist_get_code, "method 'onClick'"),
                target.registButton};
        for (View view : clickViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The clicked view's id selects the case in onClick.
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYRegisterActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitleContentTv = null;
        target.registPhone = null;
        target.registCode = null;
        target.registPassword = null;
        target.registButton = null;
        // The array still holds the views after the fields are nulled, so the listeners can be
        // removed here.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
