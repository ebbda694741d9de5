/*
 * Lists the user's news records in a RecyclerView fed by MessageListPresenter, which calls back
 * showMessageList, while an EmptyPlaceholder over the list shows 暂无数据 when there is nothing to
 * show. Edit mode, toggled by the title's edit text, shows the bottom bar and switches the
 * adapter's check boxes on. In edit mode, mSelectedCount is kept equal to the number of selected
 * items through selectAll, toggleItemSelection and showSelection. Delete joins the chosen
 * RelationIds and hands them to ErrorRecordDeleter for ZiXunRecords; a success reloads the list,
 * and the reload also leaves edit mode. onItemClick opens ZYConsultationDetailsActivity with the
 * item's id, title and links.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * The news list, with pull-to-refresh and the message centre's edit bar: 编辑 shows check boxes,
 * 全选 and 删除 (the chosen news are removed from the user's list on the server). A tap opens
 * the item.
 */
public class ZYHistoricalNewsActivity extends BaseActivity implements MessageListAdapter.MessageItemListener, MessageListContract.MessageListView {

    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.delete)
    TextView mBtnDelete;
    @BindView(R.id.btn_delete)
    RelativeLayout btn_delete;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.top_title_right_delete)
    TextView top_title_right_delete;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    @BindView(R.id.acticity_historical_rv)
    RecyclerView activityHistoricalRv;
    @BindView(R.id.activity_historical_ptr)
    PtrClassicFrameLayout activityHistoricalPtr;
    private MessageListAdapter mAdapter;
    private MessageListPresenter mPresenter;
    /**
     * Placeholder over the RecyclerView; restore brings the list back after a text was shown.
     */
    private EmptyPlaceholder mStatusView;
    /**
     * Items of the first DataBean only; null whenever nothing is shown, and the edit and
     * select-all clicks use that to do nothing.
     */
    private List<ZYMessageList.DataBean.ZiXunListBean> mNewsList;
    private boolean mEditing;
    /**
     * Number of items whose select flag is set; compared with the list size to choose 全选 or 取消全选.
     */
    private int mSelectedCount;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_historical_news;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        mStatusView = new EmptyPlaceholder(activityHistoricalRv);
        mPresenter = new MessageListPresenter(this, mStatusView, true);
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recyclerview_divider));
        activityHistoricalRv.addItemDecoration(divider);
        activityHistoricalRv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        activityHistoricalPtr.setHeaderView(header);
        activityHistoricalPtr.addPtrUIHandler(header);
        activityHistoricalPtr.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the RecyclerView is already scrolled to its
                // top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, activityHistoricalRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadData();
                // The header closes as soon as the reload is requested; it does not wait for
                // showMessageList.
                activityHistoricalPtr.refreshComplete();
            }
        });
        // First load; the result arrives in showMessageList.
        mPresenter.loadData();
    }

    /** A new list leaves edit mode, so the selection count always matches the list shown. */
    @Override
    public void showMessageList(List<ZYMessageList.DataBean> list) {
        // setEditing(false) runs while mNewsList still holds the old list, so the old items are
        // deselected and the counter returns to 0 before the list is replaced.
        setEditing(false);
        // Only the first DataBean's ZiXunList is shown; an empty outer list, or an inner list that
        // is null or empty, ends in the 暂无数据 text.
        mNewsList = list.isEmpty() ? null : list.get(0).getZiXunList();
        if (mNewsList == null || mNewsList.isEmpty()) {
            // Set to null so that an empty inner list is treated like no list, which blocks edit
            // mode and select-all.
            mNewsList = null;
            mStatusView.showText("暂无数据");
            return;
        }
        mStatusView.restore();
        mAdapter = new MessageListAdapter(activity, mNewsList);
        // The adapter reports item taps and selection toggles back to this activity.
        mAdapter.setMessageItemListener(this);
        activityHistoricalRv.setAdapter(mAdapter);
    }

    @OnClick({R.id.top_title_right_back, R.id.top_title_right_delete, R.id.btn_delete, R.id.select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:
                finish();
                break;
            case R.id.top_title_right_delete:
                // Edit mode can only be toggled while a list is shown.
                if (mNewsList != null) {
                    setEditing(!mEditing);
                }
                break;
            case R.id.select_all:
                if (mNewsList != null) {
                    // With 2 of 5 chosen, 2 < 5, so every item is selected; with 5 of 5 chosen,
                    // every item is cleared.
                    selectAll(mSelectedCount < mNewsList.size());
                }
                break;
            case R.id.btn_delete:
                deleteSelected();
                break;
        }
    }

    /**
     * Entering or leaving edit mode always clears every selection, so the counter restarts at 0
     * either way; the adapter gets 1 for editing and 0 otherwise.
     */
    private void setEditing(boolean editing) {
        mEditing = editing;
        top_title_right_delete.setText(editing ? "取消" : "编辑");
        mLlMycollectionBottomDialog.setVisibility(editing ? View.VISIBLE : View.GONE);
        if (mNewsList != null) {
            selectAll(false);
        }
        if (mAdapter != null) {
            mAdapter.setEditState(editing ? 1 : 0);
        }
    }

    private void selectAll(boolean select) {
        for (ZYMessageList.DataBean.ZiXunListBean item : mNewsList) {
            item.setSelect(select);
        }
        // The count comes from the list size rather than a recount, since every item now carries
        // the same flag.
        showSelection(select ? mNewsList.size() : 0);
    }

    /** Count "(n)", 全选 or 取消全选, and 删除 enabled only with a selection. */
    private void showSelection(int count) {
        mSelectedCount = count;
        mTvSelectNum.setText("(" + count + ")");
        // With 3 of 3 chosen the button reads 取消全选; with 2 of 3, or none, it reads 全选.
        mSelectAll.setText(count > 0 && count == mNewsList.size() ? "取消全选" : "全选");
        mBtnDelete.setEnabled(count > 0);
        mBtnDelete.setTextColor(count > 0 ? Color.BLACK : ContextCompat.getColor(this, R.color.colorPrimaryDark_readed));
        if (mAdapter != null) {
            // Redraws every row so its check box follows the item's select flag.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toggleItemSelection(int position, List<ZYMessageList.DataBean.ZiXunListBean> list) {
        ZYMessageList.DataBean.ZiXunListBean item = list.get(position);
        // Flips the item's flag and moves the count by one: from (2), choosing an item gives (3)
        // and unchoosing one gives (1).
        item.setSelect(!item.isSelect());
        showSelection(mSelectedCount + (item.isSelect() ? 1 : -1));
    }

    @Override
    public void onItemClick(int position) {
        ZYMessageList.DataBean.ZiXunListBean item = mNewsList.get(position);
        Intent intent = new Intent(this, ZYConsultationDetailsActivity.class);
        // RelationId is sent as a String; the title and both links go as stored in the item.
        intent.putExtra("RelationId", Integer.toString(item.getRelationId()));
        intent.putExtra("Title", item.getBiaoTi());
        intent.putExtra("Url", item.getXiangQingLianJie());
        intent.putExtra("FenXiang", item.getZhuanZaiLianJie());
        startActivity(intent);
    }

    /** Sends the chosen news' ids; the list reloads once the server removed them. */
    private void deleteSelected() {
        StringBuilder ids = new StringBuilder();
        for (ZYMessageList.DataBean.ZiXunListBean item : mNewsList) {
            if (item.isSelect()) {
                // Ids are joined with commas and no leading comma: chosen items with ids 7 and 12
                // give "7,12".
                ids.append(ids.length() == 0 ? "" : ",").append(item.getRelationId());
            }
        }
        // Nothing chosen means no request is sent.
        if (ids.length() == 0) {
            return;
        }
        // The deleter gets the joined ids and the record type ZiXunRecords. On success the list is
        // loaded again, and showMessageList then also leaves edit mode.
        new ErrorRecordDeleter(new RequestCallbacks.DeleteResultListener() {
            @Override
            public void onDeleteSuccess(ZYAddressDelete deleteBean) {
                showToast("删除成功");
                mPresenter.loadData();
            }

            @Override
            public void onDeleteFailed(String error) {
                // Failure and error only show the text as a toast, so the selection and edit mode
                // stay as they were.
                showToast(error);
            }

            @Override
            public void onDeleteError(String message) {
                showToast(message);
            }

            @Override
            public void onRequestStart() {
            }

            @Override
            public void onRequestEnd() {
            }
        }, ids.toString(), "ZiXunRecords").delete();
    }
}
