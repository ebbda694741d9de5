/*
 * Ties layout inflation, ButterKnife binding and a one-time data load to the fragment lifecycle.
 * onCreateView binds the views and runs initViews before it marks the fragment prepared. Both
 * onCreateView and setUserVisibleHint then call lazyLoad. loadData therefore runs once the later
 * of "view built" and "visible" comes true, and it does not run again until onDestroyView resets
 * the flags.
 */
package com.zalronix.zyys.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalronix.zyys.utils.ToastUtils;

/**
 * Base of every fragment: inflates getLayoutId(), binds the views, calls initViews() and loads the
 * data once the fragment is both created and visible.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and null before the fragment is attached.
     */
    protected Activity activity;
    private Unbinder unbinder;
    protected boolean isPrepared;
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initViews runs after binding, so it can use bound fields, and it always runs before
        // loadData.
        initViews();
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; isPrepared is then false, and the load waits
        // for onCreateView.
        lazyLoad();
    }

    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        // Clearing isLoaded lets a recreated view load its data again.
        isLoaded = false;
        // After this call every bound view field of the subclass is null.
        unbinder.unbind();
    }

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void loadData() {
    }

    protected void showMessage(int resId) {
        ToastUtils.show(getString(resId));
    }
}
