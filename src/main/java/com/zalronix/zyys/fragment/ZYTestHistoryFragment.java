/*
 * Shows the exam records for the directory, subject and paper type in its arguments, and lets the
 * user delete the selected ones. initViews must run before loadData, because it creates the
 * presenter and placeholder that loadData and the callbacks use. Results arrive in
 * onHistoricalLoaded, which swaps in a fresh adapter or an empty-state text. Deletes go through
 * ErrorRecordDeleter, whose outcome returns through the DeleteResultListener methods. A success
 * leaves edit mode in both this fragment and its activity, then reloads the list.
 */
package com.zalronix.zyys.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYHistoricalTestActivity;
import com.zalronix.zyys.adapter.TestHistoryAdapter;
import com.zalronix.zyys.contract.RequestCallbacks;
import com.zalronix.zyys.datika.FragmentListPagerAdapter;
import com.zalronix.zyys.httpbean.ZYAddressDelete;
import com.zalronix.zyys.httpbean.ZYCollectionDetails;
import com.zalronix.zyys.httpbean.ZYHistoricalTest;
import com.zalronix.zyys.mvp.PresenterManager;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;
import com.zalronix.zyys.presenter.CollectionPresenter;
import com.zalronix.zyys.presenter.ErrorRecordDeleter;
import com.zalronix.zyys.utils.ToastUtils;
import com.zalronix.zyys.view.CollectionView;

/**
 * 做题记录 of one subject (a page of ZYHistoricalTestActivity): the user's exam records of the page's directory,
 * subject and paper type. In edit mode records are selected and deleted.
 */
public class ZYTestHistoryFragment extends BaseFragment implements CollectionView.CollectionViewCallback,
        RequestCallbacks.DeleteResultListener {

    @BindView(R.id.test_history_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.test_history_edit_bar)
    View mEditBar;

    /**
     * Wraps the recycler view so the list area can show either the records or a text message.
     */
    private EmptyPlaceholder mStateView;
    private CollectionPresenter mPresenter;
    private TestHistoryAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test_history;
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration decor = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        decor.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recyclerview_divider));
        mRecyclerView.addItemDecoration(decor);
        // Paired with the detach in onDestroyView.
        PresenterManager.getInstance().attach(this);
        mStateView = new EmptyPlaceholder(mRecyclerView);
        mPresenter = new CollectionPresenter(this, mStateView);
    }

    @Override
    public void loadData() {
        Bundle args = getArguments();
        // Bundle.getInt gives 0 for a missing key, so an argument left out is requested as 0.
        mPresenter.loadExamRecords(args.getInt(FragmentListPagerAdapter.KEY_DIRECTORY),
                args.getInt(FragmentListPagerAdapter.KEY_SUBJECT_ID), args.getInt(FragmentListPagerAdapter.KEY_PAPER_TYPE));
    }

    @Override
    public void onHistoricalLoaded(ZYHistoricalTest historicalTest) {
        // A null or empty list leaves mAdapter null, which is what makes canEdit report false.
        if (historicalTest.getData() != null && historicalTest.getData().size() > 0) {
            mAdapter = new TestHistoryAdapter(activity, historicalTest);
            mRecyclerView.setAdapter(mAdapter);
            mStateView.restore();
        } else {
            mAdapter = null;
            mStateView.showText(getString(R.string.strNoData));
        }
    }

    @Override
    public void showCollectionDetails(ZYCollectionDetails collectionDetails) {
    }

    /** Records can be edited once some are shown. */
    public boolean canEdit() {
        return mAdapter != null;
    }

    /**
     * Needs canEdit() to be true, since it calls the adapter directly. The edit bar holding the
     * delete button is visible only while editing.
     */
    public void setEditMode(boolean editMode) {
        mAdapter.setEditMode(editMode);
        mEditBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.test_history_delete)
    public void onClick(View view) {
        // An empty or null id string means nothing is selected. This is checked before any request
        // is made.
        String ids = mAdapter.getSelectedIds();
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.show("请选择要删除的记录");
            return;
        }
        new ErrorRecordDeleter(this, ids, "KaoShiRecords").delete();
    }

    @Override
    public void onDeleteSuccess(ZYAddressDelete deleteBean) {
        // The reply can arrive after the fragment has left its activity. The activity and views
        // are then not to be used, so nothing is done.
        if (isAdded()) {
            ((ZYHistoricalTestActivity) activity).setEditMode(false);
            setEditMode(false);
            loadData();
            ToastUtils.show(deleteBean.getErrMsg());
        }
    }

    @Override
    public void onDeleteFailed(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onDeleteError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void onDestroyView() {
        // Undoes the attach from initViews before the views are torn down.
        PresenterManager.getInstance().detach(this);
        super.onDestroyView();
    }
}
