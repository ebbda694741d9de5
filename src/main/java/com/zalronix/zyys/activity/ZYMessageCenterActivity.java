/*
 * Shows the user's message list in a pull-to-refresh RecyclerView and lets the user pick entries
 * and delete them. MessageListPresenter is built with this activity as its view and the
 * placeholder; loaded data reaches showMessageList, which builds a fresh MessageListAdapter, and
 * the adapter reports taps through onItemClick and toggleItemSelection. Edit mode, the selection
 * count and the all-selected flag live here, while each entry's selection flag lives on the entry,
 * so the bottom bar text, the delete button and the flags must change together. A delete goes
 * through ErrorRecordDeleter and the list reloads on success; data also reloads on resume, on
 * pull-down and when a detail page answers 1008.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.adapter.MessageListAdapter;
import com.zalronix.zyys.contract.MessageListContract;
import com.zalronix.zyys.contract.RequestCallbacks;
import com.zalronix.zyys.customview.PtrClassicListHeader;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYAddressDelete;
import com.zalronix.zyys.httpbean.ZYMessageList;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;
import com.zalronix.zyys.presenter.ErrorRecordDeleter;
import com.zalronix.zyys.presenter.MessageListPresenter;
import com.zalronix.zyys.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class ZYMessageCenterActivity extends BaseActivity implements MessageListAdapter.MessageItemListener, MessageListContract.MessageListView {

    /**
     * 普通状态
     */
    private static final int STATE_NORMAL = 0;
    /**
     * 点击编辑键进入编辑模式
     */
    private static final int STATE_EDITING = 1;
    @BindView(R.id.activity_message_center_rv)
    RecyclerView activityMessageCenterRv;
    @BindView(R.id.activity_my_message_ptr)
    PtrFrameLayout activityMyMessagePtr;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.delete)
    TextView mBtnDelete;
    @BindView(R.id.btn_delete)
    RelativeLayout btn_delete;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    @BindView(R.id.top_title_right_delete)
    TextView top_title_right_delete;
    private MessageListAdapter mAdapter;
    private MessageListPresenter mPresenter;
    /**
     * Switched between STATE_NORMAL and STATE_EDITING by toggleEditMode and passed to the adapter;
     * mEditing holds the same state as a boolean, and selection taps check that boolean.
     */
    private int mEditState = STATE_NORMAL;
    /**
     * True after select-all, or after taps have selected every entry; decides whether the
     * select-all button selects or clears.
     */
    private boolean mAllSelected = false;
    private boolean mEditing = false;
    /**
     * Number of entries flagged selected; zero disables the delete button through
     * updateDeleteState.
     */
    private int mSelectedCount = 0;
    /**
     * The first DataBean's entry list, also handed to the adapter, with each entry carrying its
     * own selection flag; it stays null until a load returns at least one DataBean.
     */
    private List<ZYMessageList.DataBean.ZiXunListBean> mMessageList;
    /**
     * Sits over the RecyclerView, shows "暂无数据" for empty data and is restored when entries exist;
     * the presenter is given it too.
     */
    private EmptyPlaceholder mStatusView;

    @Override
    public int getLayoutResId() {
        // 关联要显示的布局文件
        return R.layout.acticity_message_center;
    }

    @Override
    public void initData() {
        // Created before the presenter because the presenter's constructor takes it.
        mStatusView = new EmptyPlaceholder(activityMessageCenterRv);
        ZYApplicationLike.getInstance().addActivity(this);
        mPresenter = new MessageListPresenter(this, mStatusView);
        mPresenter.loadData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity
                , R.drawable.recyclerview_divider));
        activityMessageCenterRv.addItemDecoration(dividerItemDecoration);
        activityMessageCenterRv.setLayoutManager(layoutManager);
        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        // 可以用于显示最后更新时间key的来源
        header.setLastUpdateTimeRelateObject(this);
        activityMyMessagePtr.setHeaderView(header);
        activityMyMessagePtr.addPtrUIHandler(header);

        // Pull-down is allowed when the first visible child sits exactly at the top, or when the
        // library reports the list cannot scroll further up; for example, a first child with top 0
        // gives true even if the library check says no.
        activityMyMessagePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (content.findViewById(R.id.activity_message_center_rv) instanceof RecyclerView) {
                    // 列表第一项位于顶部时允许下拉刷新
                    RecyclerView recyclerView = content.findViewById(R.id.activity_message_center_rv);
                    if (!(recyclerView.getChildAt(0) != null &&
                            recyclerView.getChildAt(0).getTop() == 0) &&
                            !PtrDefaultHandler.checkContentCanBePulledDown(frame, content.findViewById(R.id.activity_message_center_rv), header)) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    // Content that is not this RecyclerView falls back to the library's default
                    // check.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The reload starts and the header is released at once, without waiting for the
                // result.
                mPresenter.loadData();
                activityMyMessagePtr.refreshComplete();
            }
        });
    }

    /**
     * Only the first DataBean's ZiXunList is shown. An empty outer list or an empty inner list
     * shows "暂无数据". A new adapter is built on every load, so a reload leaves edit mode and
     * clears the selection count.
     */
    @Override
    public void showMessageList(List<ZYMessageList.DataBean> list) {
        // The count is reset first; if edit mode is on, toggleEditMode then leaves it, clears the
        // flags on the current list and hides the bottom bar.
        mSelectedCount = 0;
        if (mEditing) {
            toggleEditMode();
        }
        if (list.size() > 0) {
            mMessageList = list.get(0).getZiXunList();
            mAdapter = new MessageListAdapter(activity, mMessageList
            );
            if (mMessageList.size() > 0) {
                mStatusView.restore();
                if (activityMessageCenterRv != null) {
                    if (mAdapter != null) {
                        activityMessageCenterRv.setAdapter(mAdapter);
                        // The listener is set after the adapter so that taps reach this activity's
                        // onItemClick and toggleItemSelection.
                        mAdapter.setMessageItemListener(this);
                    }
                }
            } else {
                mStatusView.showText("暂无数据");
            }
        } else {
            mStatusView.showText("暂无数据");
        }
    }

    /**
     * The edit toggle works only when entries are loaded. Back returns result code 1004 with an
     * empty Intent, the same as the hardware back key in onKeyUp.
     */
    @OnClick({R.id.top_title_right_back, R.id.top_title_right_delete, R.id.btn_delete,
            R.id.select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_delete:
                if (mMessageList != null && mMessageList.size() > 0) {
                    // 点击了编辑
                    toggleEditMode();
                }
                break;
            case R.id.top_title_right_back:
                setResult(1004, new Intent());
                finish();
                break;
            case R.id.select_all:
                toggleSelectAll();
                break;
            case R.id.btn_delete:
                deleteSelected();
                break;
        }
    }

    /**
     * Editing changes the title button to "取消" and shows the bottom bar. Leaving edit mode changes
     * it back to "编辑", hides the bar and clears every selection. The adapter receives the new
     * state so it can redraw its rows.
     */
    private void toggleEditMode() {
        mEditState = mEditState == STATE_NORMAL ? STATE_EDITING : STATE_NORMAL;
        if (mEditState == STATE_EDITING) {
            top_title_right_delete.setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            mEditing = true;
        } else {
            top_title_right_delete.setText("编辑");
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            mEditing = false;
            resetSelection();
        }
        if (mAdapter != null) {
            mAdapter.setEditState(mEditState);
        }
    }

    /**
     * Clears the selection and puts the bottom bar back to its empty look: count "(0)", label
     * "全选", delete disabled.
     */
    private void resetSelection() {
        mSelectedCount = 0;
        // The loop condition rechecks null, so a call before any load only resets the labels.
        for (int i = 0; mMessageList != null && i < mMessageList.size(); i++) {
            mMessageList.get(i).setSelect(false);
        }
        mTvSelectNum.setText("(" + String.valueOf(0) + ")");
        mAllSelected = false;
        mSelectAll.setText("全选");
        updateDeleteState(0);
    }

    /**
     * Any non-zero count enables delete with black text; zero disables it and draws it in the read
     * colour.
     */
    private void updateDeleteState(int selectedCount) {
        if (selectedCount != 0) {
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.BLACK);
        } else {
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_readed));
        }
    }

    /**
     * position Item的position
     * list 消息数据的集合
     */
    @Override
    public void toggleItemSelection(int position, List<ZYMessageList.DataBean.ZiXunListBean> list) {
        // Taps outside edit mode change nothing.
        if (mEditing) {
            if (list.get(position).isSelect() == false) {
                mSelectedCount++;
                list.get(position).setSelect(true);
                // The select-all label flips only when the count reaches the list size, e.g. 3 of
                // 3 selected; deselecting any entry flips it back to "全选".
                if (mSelectedCount == list.size()) {
                    mAllSelected = true;
                    mSelectAll.setText("取消全选");
                }
            } else {
                list.get(position).setSelect(false);
                mSelectedCount--;
                mAllSelected = false;
                mSelectAll.setText("全选");
            }
            updateDeleteState(mSelectedCount);
            mTvSelectNum.setText("(" + String.valueOf(mSelectedCount) + ")");
            // The whole list is redrawn so the tapped row shows its new flag.
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Opens the consultation detail page for the tapped entry with request code 1112;
     * onActivityResult reloads the list when that page answers 1008.
     */
    @Override
    public void onItemClick(int position) {
        //点击实现页面跳转
        Intent intent = new Intent(this,
                ZYConsultationDetailsActivity.class);
        // RelationId is sent as a String, so 42 becomes "42".
        intent.putExtra("RelationId", Integer.toString(mMessageList.get(position).getRelationId()));
        intent.putExtra("Title", mMessageList.get(position).getBiaoTi());
        intent.putExtra("Url", mMessageList.get(position).getXiangQingLianJie());
        intent.putExtra("FenXiang", mMessageList.get(position).getZhuanZaiLianJie());
        startActivityForResult(intent, 1112);
    }

    /**
     * 全选和取消全选
     */
    private void toggleSelectAll() {
        // Nothing happens before an adapter exists.
        if (mAdapter == null) {
            return;
        }
        // Selecting all sets the count to the list size, so 5 entries show "(5)" and "取消全选".
        if (!mAllSelected) {
            // 如果没有全选的话
            int size = mMessageList.size();
            for (int i = 0; i < size; i++) {
                mMessageList.get(i).setSelect(true);
            }
            mSelectedCount = mMessageList.size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            mAllSelected = true;
        } else {
            // 如果之前已经全选，那么全部取消选择
            int size = mMessageList.size();
            for (int i = 0; i < size; i++) {
                mMessageList.get(i).setSelect(false);
            }
            mSelectedCount = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            mAllSelected = false;
        }
        mAdapter.notifyDataSetChanged();
        // updateDeleteState also sets the button colour to match the new count.
        updateDeleteState(mSelectedCount);
        mTvSelectNum.setText("(" + String.valueOf(mSelectedCount) + ")");
    }

    /**
     * 底部的删除按钮
     */
    private void deleteSelected() {
        // With nothing selected the button is only disabled and no request is sent.
        if (mSelectedCount == 0) {
            // 删除数目为0时删除按钮不可用
            mBtnDelete.setEnabled(false);
            return;
        }
        // Joins the titles of the selected entries, each followed by a comma, and the last comma
        // is cut below; titles A and B give "A,B".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mMessageList.size(); ++i) {
            if (mMessageList.get(i).isSelect() == true) {
                builder.append(mMessageList.get(i).getBiaoTi() + ",");
            }
        }
        // The local list keeps its entries here. It is reloaded only when onDeleteSuccess arrives.
        deleteRecords(builder.substring(0, builder.length() - 1));
        // Returns the screen to normal mode at once, without waiting for the delete result.
        mSelectedCount = 0;
        mTvSelectNum.setText("(" + String.valueOf(0) + ")");
        updateDeleteState(mSelectedCount);
        top_title_right_delete.setText("编辑");
        mLlMycollectionBottomDialog.setVisibility(View.GONE);
        mEditing = false;
        mEditState = STATE_NORMAL;
        resetSelection();
        mAdapter.setEditState(mEditState);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key returns result 1004 like the title bar back button, and
        // super.onKeyUp still runs afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setResult(1004, new Intent());
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Hands the joined string and the name "XiaoXiRecords" to an ErrorRecordDeleter and starts the
     * request; results come back through the listener below.
     */
    private void deleteRecords(String deleteIds) {
        // onDeleteSuccess reloads the list and shows the server message; a refused or failed
        // delete shows why. The request start and end do nothing.
        new ErrorRecordDeleter(new RequestCallbacks.DeleteResultListener() {

            @Override
            public void onDeleteSuccess(ZYAddressDelete bean) {
                mPresenter.loadData();
                ToastUtils.show(bean.getErrMsg());
            }

            @Override
            public void onDeleteFailed(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onDeleteError(String msg) {
                ToastUtils.show(msg);
            }
        }, deleteIds, "XiaoXiRecords").delete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, in addition to the load in initData.
        mPresenter.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1008 answer to request 1112 reloads the list; other results leave it as it is.
        if (requestCode == 1112 && resultCode == 1008) {
            mPresenter.loadData();
        }
    }
}
