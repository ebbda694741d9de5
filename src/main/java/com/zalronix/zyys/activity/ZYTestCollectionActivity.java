/*
 * Lists collection details for one paper type, with one tab per subject, pull-to-refresh, and a
 * popup for switching the paper type. initData derives paperType and examMode from the header
 * text, sets up the list and the refresh header, then requests the subject columns; onBeanLoaded
 * turns these into tabs and fills subjectIds in tab order. Selecting a tab or pulling to refresh
 * asks CollectionPresenter for details using the current examType, subjectId and paperType, and
 * showCollectionDetails then installs a fresh adapter or shows a placeholder text. Picking a
 * different type in the popup reloads the tabs, and tapping an item starts ZYDatiActivity for that
 * paper.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;
import com.zalronix.zyys.adapter.CollectionAdapter;
import com.zalronix.zyys.customview.PtrClassicListHeader;
import com.zalronix.zyys.customview.ChapterPopup;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYCollectionDetails;
import com.zalronix.zyys.httpbean.ZYHistoricalTest;
import com.zalronix.zyys.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zyys.presenter.ErrorSubjectPresenter;
import com.zalronix.zyys.presenter.CollectionPresenter;
import com.zalronix.zyys.view.CollectionView;
import com.zalronix.zyys.common.UserSession;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class ZYTestCollectionActivity extends BaseActivity implements View.OnClickListener, CollectionAdapter.OnItemClickListener, CollectionView.CollectionViewCallback {

    @BindView(R.id.activity_collection_test_tv)
    TextView activityCollectionTestTv;

    @BindView(R.id.activity_collection_test_rv)
    RecyclerView activityCollectionTestRv;
    @BindView(R.id.activity_collection_test_ptr)
    PtrClassicFrameLayout activityCollectionTestPtr;
    @BindView(R.id.gray_layout)
    View gray_layout;
    private EmptyPlaceholder loadingHelper;
    /**
     * Parallel to the tabs: index i holds the subject id of tab i, so onTabSelected can look it up
     * by position.
     */
    private ArrayList<Integer> subjectIds;
    private TabLayout tabLayout;
    private ErrorSubjectPresenter lanMuPresenter;
    private int subjectId;//科目id
    private int paperType;//试卷类型 2：章节练习 3：历年真题 4：模考大赛
    /**
     * Read once in initData from UserSession and sent with every request; it is not refreshed
     * later.
     */
    private int examType;
    /**
     * Created on first use and reused afterwards.
     */
    private ChapterPopup chapterPopup;
    private CollectionPresenter collectionPresenter;
    private CollectionAdapter adapter;
    /**
     * Changes together with paperType in initData and in the popup callback, and is passed to the
     * answer screen as key_kaoshi_moshi.
     */
    private int examMode;

    @Override
    public int getLayoutResId() {
        return R.layout.acticity_collection_test;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        subjectIds = new ArrayList<>();
        loadingHelper = new EmptyPlaceholder(activityCollectionTestRv);
        // The header text as inflated decides the starting type: the three known labels map to 2,
        // 3 and 4 and anything else maps to 1, with examMode equal to paperType in every branch.
        if (activityCollectionTestTv.getText().toString().trim().equals("章节练习")) {
            paperType = 2;
            examMode = 2;
        } else if (activityCollectionTestTv.getText().toString().trim().equals("历年真题")) {
            paperType = 3;
            examMode = 3;
        } else if (activityCollectionTestTv.getText().toString().trim().equals("模考大赛")) {
            paperType = 4;
            examMode = 4;
        } else {
            paperType = 1;
            examMode = 1;
        }
        examType = UserSession.getExamType();
        collectionPresenter = new CollectionPresenter(this, loadingHelper);
        activityCollectionTestRv.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recyclerview_divider));
        activityCollectionTestRv.addItemDecoration(dividerItemDecoration);
        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        activityCollectionTestPtr.setHeaderView(header);
        activityCollectionTestPtr.addPtrUIHandler(header);
        activityCollectionTestPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView's own position when it is found under the content view;
                // otherwise falls back to the library's default check on the whole content.
                if (content.findViewById(R.id.activity_collection_test_rv) instanceof RecyclerView) {

                    RecyclerView recyclerView = content.findViewById(R.id.activity_collection_test_rv);
                    // Allows a pull when the first laid-out child is flush with the top; an empty
                    // list has no child, so the library check decides.
                    if (recyclerView.getChildAt(0) != null && recyclerView.getChildAt(0).getTop() == 0) {
                        return true;
                    } else {
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content.findViewById(R.id.activity_collection_test_rv), header);
                    }
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads with whatever subjectId is current; before any tab has been selected it
                // is still the field default of 0.
                collectionPresenter.loadCollectionDetails(examType, subjectId, paperType);
                // Closes the refresh header immediately after the request is issued.
                activityCollectionTestPtr.refreshComplete();
            }
        });
        tabLayout = findViewById(R.id.collection_tab_layout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabItem) {
                // The position indexes subjectIds, which onBeanLoaded fills in the same order as
                // the tabs it adds.
                subjectId = subjectIds.get(tabItem.getPosition());
                collectionPresenter.loadCollectionDetails(examType, subjectId, paperType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabItem) {

            }

            // Tapping the current tab again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tabItem) {

            }
        });
        loadSubjectTabs();
    }

    private void loadSubjectTabs() {
        // Created once and reused for every change of type.
        if (lanMuPresenter == null) {
            lanMuPresenter = new ErrorSubjectPresenter(this);
        }
        // Uses the current paperType, so the popup callback has to update paperType before calling
        // this.
        lanMuPresenter.loadSubjectColumns(examType, paperType);
    }

    private void showChapterPopup() {
        // Built on first open with the header text of that moment; later opens reuse the same
        // popup.
        if (chapterPopup == null) {
            chapterPopup = new ChapterPopup(this, activityCollectionTestTv.getText().toString().trim(), gray_layout);
            chapterPopup.setOnTypeSelectListener(new ChapterPopup.OnTypeSelectListener() {
                @Override
                public void onTypeSelected(int position, int type, String title,int mode) {
                        // Choosing the type already shown is ignored; a new type updates
                        // paperType, examMode and the header, then reloads the tabs for it.
                        if (ZYTestCollectionActivity.this.paperType != type) {
                        ZYTestCollectionActivity.this.paperType = type;
                        ZYTestCollectionActivity.this.examMode = mode;
                            activityCollectionTestTv.setText(title);
                            ZYTestCollectionActivity.this.loadSubjectTabs();
                        }
                }
            });
        }
        chapterPopup.showAsDropDown(activityCollectionTestTv);
    }

    @OnClick({R.id.activity_collection_test_back, R.id.activity_collection_test_layout})
    @Override
    public void onClick(View v) {
        // Dispatches on view id for the two views bound by @OnClick.
        switch (v.getId()) {
            case R.id.activity_collection_test_back:
                finish();
                break;
            case R.id.activity_collection_test_layout:
                showChapterPopup();
                break;
        }
    }

    @Override
    public void onBeanLoaded(ZYBaseHttpBean bean) {
        if (bean instanceof ZYSubjectLanMuBean) {
            final ZYSubjectLanMuBean lanMuBean = (ZYSubjectLanMuBean) bean;
            List<ZYSubjectLanMuBean.DataBean> data = lanMuBean.getData();
            // A null or empty list leaves the existing tabs and ids in place.
            if (data != null && data.size() > 0) {
                // Ids are cleared before tabs are removed, so both start empty and stay aligned.
                subjectIds.clear();
                tabLayout.removeAllTabs();
                for (int i = 0; i < data.size(); i++) {
                    // Entries with blank names get neither a tab nor an id, which keeps tab
                    // positions equal to subjectIds indexes; for example, names A, empty, B give
                    // tabs 0 and 1 holding the ids of A and B.
                    if (TextUtils.isEmpty(data.get(i).getName()) || data.get(i).getName().equals("")) {
                        continue;
                    }
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(data.get(i).getName());
                    // The id is added before addTab because adding the first tab to an empty
                    // TabLayout selects it, and that runs onTabSelected, which reads subjectIds at
                    // that position at once.
                    subjectIds.add(Integer.valueOf(data.get(i).getSubjectID()));
                    tabLayout.addTab(tab);
                }
            }
        }
    }

    @Override
    public void showCollectionDetails(final ZYCollectionDetails collectionDetails) {
        // Every non-empty result replaces the adapter with a new one; the placeholder is restored
        // only while the list view is still bound.
        if (collectionDetails.getData().size()>0){
            adapter = new CollectionAdapter(activity, collectionDetails);
            adapter.setOnItemClickListener(this);
            if (activityCollectionTestRv!=null) {
                activityCollectionTestRv.setAdapter(adapter);
                loadingHelper.restore();
            }
        }else {
            // An empty result shows the placeholder text instead of the list.
            loadingHelper.showText("暂无数据");
        }
    }

    @Override
    public void openDatiActivity(int position, ZYCollectionDetails.DataBean collectionDetails) {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        // Integer.parseInt throws NumberFormatException if the paper id is not a plain integer.
        intent.putExtra("key_paper_id", Integer.parseInt(collectionDetails.getPaperId()));
        intent.putExtra("key_paper_name", collectionDetails.getPaperName());
        intent.putExtra("key_paper_type", paperType);
        // key_mode is fixed at 3 for every item opened here, regardless of paperType.
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_collection_subjects", collectionDetails);
        intent.putExtra("key_lanmuid", subjectId);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_isIndex", "0");
        startActivity(intent);
    }

    @Override
    public void onHistoricalLoaded(ZYHistoricalTest historicalTest) {

    }
}
