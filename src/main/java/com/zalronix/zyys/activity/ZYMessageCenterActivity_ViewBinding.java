/*
 * Connects ZYMessageCenterActivity's fields to views in its layout and sends clicks on the delete
 * area, select-all, edit toggle and back views to the activity's onClick(View), which tells them
 * apart by id. Each lookup is required, so a layout without any of these ids fails at bind time
 * rather than leaving a null field. unbind reverses this by clearing the fields and detaching the
 * four listeners, and it can run once.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ZYMessageCenterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the binding was already released.
     */
    private ZYMessageCenterActivity target;

    /**
     * The click-target views are kept so unbind can detach their listeners.
     */
    private View viewRightBack;

    private View viewRightDelete;

    private View viewSelectAll;

    private View viewBtnDelete;

    @UiThread
    public ZYMessageCenterActivity_ViewBinding(ZYMessageCenterActivity target) {
        // Binds against the window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYMessageCenterActivity_ViewBinding(final ZYMessageCenterActivity target, View source) {
        this.target = target;

        View view;
        target.activityMessageCenterRv = Utils.findRequiredViewAsType(source, R.id.activity_message_center_rv, "field 'activityMessageCenterRv'", RecyclerView.class);
        target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mBtnDelete'", TextView.class);
        // btn_delete is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
        target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", RelativeLayout.class);
        viewBtnDelete = view;
        // The debounced listener passes the clicked view, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onClick'");
        target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
        viewSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_right_delete, "field 'top_title_right_delete' and method 'onClick'");
        target.top_title_right_delete = Utils.castView(view, R.id.top_title_right_delete, "field 'top_title_right_delete'", TextView.class);
        viewRightDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
        target.activityMyMessagePtr = Utils.findRequiredViewAsType(source, R.id.activity_my_message_ptr, "field 'activityMyMessagePtr'", PtrFrameLayout.class);
        // The back view is bound only for clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
        viewRightBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYMessageCenterActivity target = this.target;
        // A second call throws instead of failing later on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityMessageCenterRv = null;
        target.mTvSelectNum = null;
        target.mBtnDelete = null;
        target.btn_delete = null;
        target.mSelectAll = null;
        target.top_title_right_delete = null;
        target.mLlMycollectionBottomDialog = null;
        target.activityMyMessagePtr = null;

        // Listeners are removed so the views no longer point back at the activity.
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewRightDelete.setOnClickListener(null);
        viewRightDelete = null;
        viewRightBack.setOnClickListener(null);
        viewRightBack = null;
    }
}
