/*
 * Lists the user's wrong-answer records, split into subject tabs for the selected paper category,
 * and lets them be opened in ZYDatiActivity or bulk-deleted in an edit mode. initData asks
 * ErrorSubjectPresenter for the subject columns. onBeanLoaded turns them into tabs plus the
 * parallel tabSubjectIds list, and selecting a tab makes ErrorSubjectListPresenter load that
 * subject's records into onErrorSubjectsLoaded. The adapter reports each item tap to
 * onItemSelected, which either updates the selection counters or opens the record. paperType,
 * lanmuId, errorSubjects and the selection fields are shared by all these paths and must stay
 * consistent with the adapter's data.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.adapter.ErrorSubjectAdapter;
import com.zalronix.zyys.customview.ChapterPopup;
import com.zalronix.zyys.customview.PtrClassicListHeader;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYAddressDelete;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYErrorSubject;
import com.zalronix.zyys.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zyys.presenter.ErrorRecordDeleter;
import com.zalronix.zyys.presenter.ErrorSubjectListPresenter;
import com.zalronix.zyys.presenter.ErrorSubjectPresenter;
import com.zalronix.zyys.contract.RequestCallbacks;
import com.zalronix.zyys.contract.SubjectCallbacks;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.utils.NetworkUtils;
import com.zalronix.zyys.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//错题列表
public class ZYErrorSubjectActivity extends BaseActivity implements View.OnClickListener,
        ErrorSubjectAdapter.ErrorItemClickListener,
        SubjectCallbacks.ErrorSubjectLoadListener {

    @BindView(R.id.activity_historical_test_back)
    ImageView activityHistoricalTestBack;
    @BindView(R.id.activity_error_subject_tv)
    TextView activityErrorSubjectTv;
    @BindView(R.id.activity_error_test_layout)
    LinearLayout activityErrorTestLayout;
    @BindView(R.id.activity_error_subject_rv)
    RecyclerView activityErrorSubjectRv;
    @BindView(R.id.activity_error_test_ptr)
    PtrClassicFrameLayout activityErrorTestPtr;
    @BindView(R.id.collection_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.error_tab_layout_ll)
    LinearLayout error_tab_layout_ll;
    @BindView(R.id.gray_layout)
    View gray_layout;

    private ChapterPopup subjectTypePopup;
    @BindView(R.id.top_title_right_delete)
    TextView top_title_right_delete;
    @BindView(R.id.activity_error_subject_ll)
    LinearLayout activityErrorSubjectLl;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.delete)
    TextView mBtnDelete;
    @BindView(R.id.btn_delete)
    RelativeLayout btn_delete;
    /**
     * examType is read once in initData. lanmuId is the subject id of the selected tab and stays 0
     * until a tab is selected.
     */
    private int examType, lanmuId;
    /**
     * Index i holds the subject id for tab i. Both are filled in the same loop, which keeps
     * positions aligned.
     */
    private ArrayList<Integer> tabSubjectIds;
    /**
     * Starts at 2, the value the title mappings below give for 章节练习. The popup and those mappings
     * change it later.
     */
    private int paperType = 2;
    private ErrorSubjectListPresenter listPresenter;
    private EmptyPlaceholder stateHelper;
    private PtrClassicListHeader header;
    private ErrorSubjectPresenter presenter;
    private List<ZYErrorSubject.DataBean> errorSubjects;
    private ErrorSubjectAdapter adapter;
    /**
     * editState drives the adapter and the title button. isEditing gates pull-to-refresh and item
     * taps. The two differ only between a delete request and its result callback.
     */
    private int editState = MODE_NORMAL;// 0普通态 1编辑态
    private boolean allSelected = false;//转态是否全选
    private int examMode;
    private boolean isEditing = false;//是否是编辑状态
    /**
     * Must equal the number of items in errorSubjects whose select flag is true. Every path that
     * changes those flags also sets this count.
     */
    private int selectedCount = 0;//被选中的个数
    /**
     * 正常模式
     */
    private static final int MODE_NORMAL = 0;

    /**
     * 编辑模式
     */
    private static final int MODE_EDIT = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_error_subject;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        tabSubjectIds = new ArrayList<>();
        stateHelper = new EmptyPlaceholder(activityErrorSubjectRv);
        examType = UserSession.getExamType();
        listPresenter = new ErrorSubjectListPresenter(this, stateHelper);
        header = new PtrClassicListHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        activityErrorTestPtr.setHeaderView(header);
        activityErrorTestPtr.addPtrUIHandler(header);
        activityErrorTestPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is disabled in edit mode, so the list cannot be replaced while
                // items are being selected.
                if (!isEditing) {
                    if (content.findViewById(R.id.activity_error_subject_rv) instanceof RecyclerView) {
                        RecyclerView recyclerView = content.findViewById(R.id.activity_error_subject_rv);
                        if (recyclerView.getChildAt(0) != null && recyclerView.getChildAt(0).getTop() == 0) {
                            return true;
                        }
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content.findViewById(R.id.activity_error_subject_rv), header);
                    }
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                } else {
                    return false;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads the current tab's records with the current paper type. The tabs
                // themselves are not refetched.
                listPresenter.loadErrorSubjects(examType, lanmuId, paperType);
                activityErrorTestPtr.refreshComplete();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes tabSubjectIds directly, so ids must be added before
                // their tabs.
                lanmuId = tabSubjectIds.get(tab.getPosition());
                listPresenter.loadErrorSubjects(examType, lanmuId, paperType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        activityErrorSubjectRv.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration decor = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.recyclerview_divider);
        decor.setDrawable(drawable);
        activityErrorSubjectRv.addItemDecoration(decor);

        // Without network the screen shows only the no-data text with the tabs hidden. Nothing
        // retries later.
        boolean netWorkOK = NetworkUtils.isNetworkAvailable(activity);
        if (!netWorkOK) {
            stateHelper.showText("暂无数据");
            error_tab_layout_ll.setVisibility(View.INVISIBLE);
        } else {
            loadSubjects();
        }
    }

    private void loadSubjects() {
        if (presenter == null) {
            presenter = new ErrorSubjectPresenter(this);
        }
        // The columns result arrives in onBeanLoaded. The record list is loaded afterwards through
        // tab selection, not here.
        presenter.loadSubjectColumns(examType, paperType);
    }

    @OnClick({
            R.id.activity_historical_test_back,
            R.id.activity_error_test_layout,
            R.id.btn_delete,
            R.id.select_all,
            R.id.top_title_right_delete
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_historical_test_back:
                finish();
                break;
            case R.id.activity_error_test_layout://章节练习、历年真题
                showSubjectTypePopup();
                break;
            case R.id.select_all:
                toggleSelectAll();
                break;
            case R.id.btn_delete:
                deleteSelected();
                break;
            case R.id.top_title_right_delete:
                // The edit button does nothing while the list is null or empty, in either
                // direction.
                if (errorSubjects != null && errorSubjects.size() > 0) {
                    toggleEditMode();
                }
                break;
            default:
                break;
        }
    }

    //章节选择
    private void showSubjectTypePopup() {
        //create subject type popup if null
        if (subjectTypePopup == null) {
            // The popup is built once, using the title shown at that moment. Later taps reuse it.
            String currentTitle = activityErrorSubjectTv.getText().toString().trim();
            subjectTypePopup = new ChapterPopup(this, currentTitle, gray_layout);
            subjectTypePopup.setOnTypeSelectListener(new ChapterPopup.OnTypeSelectListener() {
                @Override
                public void onTypeSelected(int position, int type, String title, int mode) {
                    // Picking the category already shown does nothing. A new one updates the title
                    // and refetches the tabs, which in turn reload the records.
                    if (paperType != type) {
                        paperType = type;
                        activityErrorSubjectTv.setText(title);
                        loadSubjects();
                    }
                }
            });
        }

        subjectTypePopup.showAsDropDown(activityErrorSubjectTv);
    }

    @Override
    public void onBeanLoaded(ZYBaseHttpBean baseHttpBean) {
        // An empty or null column list leaves the existing tabs and ids untouched.
        if (baseHttpBean instanceof ZYSubjectLanMuBean) {
            List<ZYSubjectLanMuBean.DataBean> data = ((ZYSubjectLanMuBean) baseHttpBean).getData();
            if (data != null && data.size() > 0) {
                tabSubjectIds.clear();
                tabLayout.removeAllTabs();
                for (int i = 0; i < data.size(); i++) {
                    ZYSubjectLanMuBean.DataBean bean = data.get(i);
                    // Columns with an empty name are skipped for both the id list and the tabs, so
                    // positions still match.
                    if (!TextUtils.isEmpty(bean.getName()) && !bean.getName().equals("")) {
                        // The id is added before addTab because TabLayout selects the first tab
                        // added to an empty layout. That fires onTabSelected, which reads this id
                        // at once.
                        tabSubjectIds.add(bean.getSubjectID());
                        tabLayout.addTab(tabLayout.newTab().setText(bean.getName()));
                    }
                }
                error_tab_layout_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onErrorSubjectsLoaded(ZYErrorSubject subject) {
        // A fresh adapter is built for each load, and the selection starts again from none. An
        // empty result leaves errorSubjects empty, which blocks entering edit mode.
        errorSubjects = subject.getData();
        resetSelection();
        if (errorSubjects.size() > 0) {
            adapter = new ErrorSubjectAdapter(activity, subject);
            activityErrorSubjectRv.setAdapter(adapter);
            adapter.setErrorItemClickListener(this);
            stateHelper.restore();
        } else {
            stateHelper.showText("暂无数据");
        }
    }

    /**
     * 切换编辑模式
     */
    private void toggleEditMode() {
        // Flips between the two modes. The branches below set the matching title text, panel,
        // header, category button and back button for each mode.
        editState = editState == MODE_NORMAL ? MODE_EDIT : MODE_NORMAL;
        if (editState == MODE_EDIT) {
            top_title_right_delete.setText("取消");
            activityErrorSubjectLl.setVisibility(View.VISIBLE);
            // The refresh header is hidden during editing, together with the refresh block in
            // checkCanDoRefresh.
            header.setVisibility(View.GONE);
            activityErrorTestLayout.setEnabled(false);
            activityHistoricalTestBack.setVisibility(View.GONE);
            isEditing = true;
        } else {
            top_title_right_delete.setText("编辑");
            header.setVisibility(View.VISIBLE);
            activityErrorTestLayout.setEnabled(true);
            activityHistoricalTestBack.setVisibility(View.VISIBLE);
            activityErrorSubjectLl.setVisibility(View.GONE);
            isEditing = false;
            // Leaving edit mode clears every selection, so the next edit session starts with none.
            resetSelection();
        }
        // The adapter is null until the first non-empty load, so before that only the screen's own
        // controls change.
        if (adapter != null) {
            adapter.setEditState(editState);
        }
    }

    /**
     * 重置选中状态
     */
    private void resetSelection() {
        selectedCount = 0;
        // The null check is in the loop condition, so this also runs safely before any records
        // have arrived.
        for (int i = 0; errorSubjects != null && i < errorSubjects.size(); i++) {
            errorSubjects.get(i).setSelect(false);
        }
        mTvSelectNum.setText("(" + String.valueOf(0) + ")");
        allSelected = false;
        mSelectAll.setText("全选");
        updateDeleteButton(0);
    }

    /**
     * 更新删除按钮状态
     */
    private void updateDeleteButton(int count) {
        // Enabled with black text only when at least one item is selected. Otherwise it is
        // disabled and greyed.
        if (count != 0) {
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.BLACK);
        } else {
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_readed));
        }
    }

    //checkbox点击
    @Override
    public void onItemSelected(int position, int isDel, int examMode, List<ZYErrorSubject.DataBean> list) {
        if (isEditing) {
            // Example with three items: tapping each unselected one raises the count to 1, 2, then
            // 3. At 3 it equals the list size, so the label switches to 取消全选. Tapping any selected
            // item then drops the count to 2 and restores 全选.
            if (!list.get(position).isSelect()) {
                selectedCount++;
                list.get(position).setSelect(true);
                if (selectedCount == list.size()) {//如果此时选中个数等于这一个模拟考试数据，就变成  取消全选
                    allSelected = true;
                    mSelectAll.setText("取消全选");
                }
            } else {
                list.get(position).setSelect(false);
                selectedCount--;
                allSelected = false;
                mSelectAll.setText("全选");
            }
            updateDeleteButton(selectedCount);
            mTvSelectNum.setText("(" + String.valueOf(selectedCount) + ")");
            // The whole list is redrawn so the check marks follow the flags changed above.
            adapter.notifyDataSetChanged();
        } else {
            // The examMode argument comes from the adapter and shadows the field. MODE_NORMAL
            // opens the original paper, and any other value opens the wrong-answer review.
            if (list != null && position < list.size()) {
                ZYErrorSubject.DataBean errorRecord = list.get(position);
                if (examMode == MODE_NORMAL) {// 原题
                    startExamFromRecord(errorRecord, isDel, examMode);
                } else {
                    startErrorReview(errorRecord);// 查看错题
                }
            }
        }
    }

    /**
     * 全选
     */
    private void toggleSelectAll() {
        // No adapter means no records have been shown yet, so there is nothing to select.
        if (adapter == null) {
            return;
        }
        if (!allSelected) {//全选
            // errorSubjects is the list the adapter was built from, so the flags set here are the
            // ones the adapter draws.
            for (int i = 0, size = errorSubjects.size(); i < size; i++) {
                errorSubjects.get(i).setSelect(true);
            }
            selectedCount = errorSubjects.size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            allSelected = true;
        } else {//取消全选
            for (int i = 0, size = errorSubjects.size(); i < size; i++) {
                errorSubjects.get(i).setSelect(false);
            }
            selectedCount = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            allSelected = false;
        }

        adapter.notifyDataSetChanged();
        // Sets the enabled state again together with the text colour, so the button's look matches
        // selectedCount.
        updateDeleteButton(selectedCount);
        mTvSelectNum.setText("(" + String.valueOf(selectedCount) + ")");
    }

    /**
     * 删除选中项
     */
    private void deleteSelected() {

        // 如果未选中任何项，不做删除操作
        if (selectedCount == 0) {
            // Nothing is sent when no item is selected, and the button is disabled again.
            mBtnDelete.setEnabled(false);
            return;
        }
        StringBuilder selectionList = new StringBuilder();
        // Each selected item contributes every exam record id in its sbjList, each followed by a
        // comma. For example, selecting an item with ids 11 and 12 and another with id 20 builds
        // "11,12,20,", and the substring below sends "11,12,20".
        for (int i = 0; i < errorSubjects.size(); i++) {
            if (errorSubjects.get(i).isSelect()) {
                for (int j = 0; j < errorSubjects.get(i).getSbjList().size(); j++) {
                    selectionList.append(errorSubjects.get(i).getSbjList().get(j).getExamRecordId() + ",");
                }
            }
        }
        //去除末尾的逗号
        //删除
        deleteRecords(selectionList.substring(0, selectionList.length() - 1));
        // The selection UI is reset right away, before the delete result arrives. editState stays
        // MODE_EDIT until the result callback calls toggleEditMode.
        selectedCount = 0;
        mTvSelectNum.setText("(" + String.valueOf(0) + ")");
        updateDeleteButton(selectedCount);
        top_title_right_delete.setText("编辑");
        activityErrorSubjectLl.setVisibility(View.GONE);
        isEditing = false;
        resetSelection();
        adapter.notifyDataSetChanged();

    }

    /**
     * 删除
     */
    private void deleteRecords(String ids) {
        // The ids and the fixed record-type name go to ErrorRecordDeleter, and delete() sends the
        // request. All three outcomes call toggleEditMode, which flips editState back to normal
        // because deleteSelected left it in edit mode.
        new ErrorRecordDeleter(new RequestCallbacks.DeleteResultListener() {

            @Override
            public void onDeleteSuccess(ZYAddressDelete deleteBean) {
                // The title picks paperType and examMode: 章节练习 gives 2, 历年真题 gives 3, 智能组卷 gives
                // 1, and any other title gives 4. The list is then reloaded for the current tab
                // with that paper type.
                if (activityErrorSubjectTv.getText().toString().trim().equals("章节练习")) {
                    paperType = 2;
                    examMode = 2;
                } else if (activityErrorSubjectTv.getText().toString().trim().equals("历年真题")) {
                    paperType = 3;
                    examMode = 3;
                } else if (activityErrorSubjectTv.getText().toString().trim().equals("智能组卷")) {
                    paperType = 1;
                    examMode = 1;
                } else {
                    paperType = 4;
                    examMode = 4;
                }
                listPresenter.loadErrorSubjects(examType, lanmuId, paperType);
                toggleEditMode();
                ToastUtils.show(deleteBean.getErrMsg());
            }

            @Override
            public void onDeleteFailed(String error) {
                toggleEditMode();
                ToastUtils.show(error);
            }

            @Override
            public void onDeleteError(String message) {
                toggleEditMode();
                ToastUtils.show(message);
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {

            }
        }, ids, "ErrorSubjectRecords").delete();

    }


    /**
     * 从记录进入答题
     */
    private void startExamFromRecord(ZYErrorSubject.DataBean recordBean, int isDel, int examMode) {
        // Same title mapping as after a delete. It also stores the values in the fields, so later
        // reloads use them.
        if (activityErrorSubjectTv.getText().toString().trim().equals("章节练习")) {
            paperType = 2;
            this.examMode = 2;
        } else if (activityErrorSubjectTv.getText().toString().trim().equals("历年真题")) {
            paperType = 3;
            this.examMode = 3;
        } else if (activityErrorSubjectTv.getText().toString().trim().equals("智能组卷")) {
            paperType = 1;
            this.examMode = 1;
        } else {
            paperType = 4;
            this.examMode = 4;
        }
        Intent intent = new Intent(this, ZYDatiActivity.class);
        // parseInt throws NumberFormatException if the record's paper id is not a decimal integer.
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_paper_id", Integer.parseInt(recordBean.getPaperId()));
        intent.putExtra("key_paper_name", recordBean.getPaperName());
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_load_network", true);
        intent.putExtra("key_kaoshi_moshi", this.examMode);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_rid", recordBean.getRId());
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_isIndex", "0");
        // The record's sub-question list is passed by casting it to Serializable, so its concrete
        // list type must implement that interface.
        intent.putExtra("key_error_id", (Serializable) recordBean.getSbjList());
        startActivity(intent);
    }

    /**
     * 查看错题
     */
    private void startErrorReview(ZYErrorSubject.DataBean recordBean) {
        if (activityErrorSubjectTv.getText().toString().trim().equals("章节练习")) {
            paperType = 2;
            this.examMode = 2;
        } else if (activityErrorSubjectTv.getText().toString().trim().equals("历年真题")) {
            paperType = 3;
            this.examMode = 3;
        } else if (activityErrorSubjectTv.getText().toString().trim().equals("智能组卷")) {
            paperType = 1;
            this.examMode = 1;
        } else {
            paperType = 4;
            this.examMode = 4;
        }
        Intent intent = new Intent(activity, ZYDatiActivity.class);
        intent.putExtra("key_view_error", true);
        intent.putExtra("key_paper_id", Integer.parseInt(recordBean.getPaperId()));
        intent.putExtra("key_paper_name", recordBean.getPaperName());
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_lanmuid", lanmuId);
        // examMode here is the field set by the mapping above, since this method has no parameter
        // of that name.
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_wrong_question", "0");
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_rid", recordBean.getRId());
        intent.putExtra("key_chongzuo", 1);
        intent.putExtra("key_error_id", (Serializable) recordBean.getSbjList());
        startActivity(intent);
    }

}
