/*
 * Shows the user's test history grouped by subject, with one tab and one pager page per subject
 * returned for the chosen paper type. A popup switches the paper type, and the title bar toggles
 * an edit mode. initData reads examType and calls loadData, which asks ErrorSubjectPresenter for
 * subject columns. The result comes back through onBeanLoaded into showSubjects, which builds the
 * tabs and a FragmentListPagerAdapter of ZYTestHistoryFragment. Edit mode is shared between the
 * title button, the back handling and the current fragment, and paging and tab switching stay
 * locked while it is on.
 */
package com.zalronix.zyys.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;
import com.zalronix.zyys.datika.FragmentListPagerAdapter;
import com.zalronix.zyys.customview.ControllableTabLayout;
import com.zalronix.zyys.customview.ChapterPopup;
import com.zalronix.zyys.fragment.ZYTestHistoryFragment;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zyys.presenter.ErrorSubjectPresenter;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYHistoricalTestActivity extends BaseActivity implements View.OnClickListener {

   @BindView(R.id.activity_historical_test_tv)
    TextView mPaperTypeView;

    @BindView(R.id.top_title_right_delete) TextView mDeleteView;

    @BindView(R.id.test_history_tablayout)
    ControllableTabLayout mTabLayout;

    @BindView(R.id.test_history_viewpager)
    ViewPagerUtils mViewPager;

    @BindView(R.id.test_history_list_layout)
    View mTestHistoryLayout;


    //试卷类型

    //1: 智能组卷 2 :章节练习   3:历年真题   4:其他
    private int paperType = 2;

    /**
     * True while the current page's fragment has been put into edit mode. Back handling reads it
     * to leave edit mode instead of closing the screen.
     */
    private boolean editMode = false;

    /**
     * 弹出栏
     */
    private ChapterPopup paperTypePopup;

    /**
     * Read once in initData from UserSession and reused by every later load, including loads after
     * a paper-type change.
     */
    private int examType;

    private ErrorSubjectPresenter mPresenter;

    private EmptyPlaceholder mStateView;

    /**
     * Stays null until the first non-empty subject list arrives. The edit toggle checks for null
     * before using it.
     */
    private FragmentListPagerAdapter<ZYTestHistoryFragment> mPagerAdapter;

    /**
     * The popup handler always sets this to the same number as paperType. It starts at 2 to match
     * paperType's default.
     */
    private int paperMode = 2;
    @BindView(R.id.gray_layout)
    View gray_layout;

    @Override
    public int getLayoutResId() {
        return R.layout.acticity_historical_test;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        examType = UserSession.getExamType();
        // The placeholder wraps the list layout, so the empty result and showTip both show their
        // text in place of the list.
        mStateView = new EmptyPlaceholder(mTestHistoryLayout);
        loadData();
    }

    /**
     * The presenter is created on first use and reused after that. Each call reloads subjects for
     * the current examType and paperType, and the result arrives in onBeanLoaded.
     */
    private void loadData(){
        if (mPresenter == null){
            mPresenter = new ErrorSubjectPresenter(this);
        }
        mPresenter.loadSubjectColumns(examType,paperType);
    }


    /**
     * One handler serves the back button, the paper-type selector and the edit toggle. The ids
     * listed in the annotation must match the cases below.
     */
    @OnClick({R.id.activity_historical_test_back,R.id.activity_historical_test_layout,R.id.top_title_right_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_historical_test_back://返回
                // While editing, the first back press only leaves edit mode. A second press closes
                // the screen.
                if (editMode) exitEditMode();
                else finish();
                break;
            case R.id.activity_historical_test_layout:
                // The popup is built on first open, with the current label as its selected title.
                // Its listener is attached only then, and later opens reuse the same popup.
                if (paperTypePopup == null){
                    paperTypePopup = new ChapterPopup(this,mPaperTypeView.getText().toString().trim(),gray_layout);
                    paperTypePopup.setOnTypeSelectListener(new ChapterPopup.OnTypeSelectListener() {
                        @Override
                        public void onTypeSelected(int position, int type, String title, int mode) {
                            // The match is on title text, not on the type argument. Each known
                            // title sets both paperType and paperMode to its number from the list
                            // above, and any other title gives 4. For example, "历年真题" sets both to
                            // 3, and loadData then requests columns for type 3.
                            if (title.equals("章节练习")){
                                paperType = 2;
                                paperMode = 2;

                            }else if (title.equals("历年真题")){
                                paperType = 3;
                                paperMode = 3;
                            }else if (title.equals("智能组卷")){
                                paperType = 1;
                                paperMode = 1;
                            }else {
                                paperType = 4;
                                paperMode = 4;
                            }
                            mPaperTypeView.setText(title);
                            loadData();
                        }
                    });
                }
                paperTypePopup.showAsDropDown(mPaperTypeView);
                break;
            case R.id.top_title_right_delete:
                int currentItem = mViewPager.getCurrentItem();
                // Nothing happens before data loads, because the adapter is still null.
                // currentItem is also checked against the page count, and only an editable
                // fragment flips the mode.
                if (mPagerAdapter != null && currentItem < mPagerAdapter.getCount()){
                    ZYTestHistoryFragment fragment = mPagerAdapter.getItem(currentItem);
                    if (fragment != null && fragment.canEdit()){
                        // The activity's state is flipped first, and the fragment then receives
                        // the new value, so the two agree.
                        setEditMode(!editMode);
                        fragment.setEditMode(editMode);
                    }
                }
                break;
        }
    }

    /**
     * Changes only the activity's side of edit mode: the label toggles between cancel and edit,
     * and paging and tab taps are locked while editing. Callers must update the fragment
     * themselves.
     */
    public void setEditMode(boolean mode){
        editMode = mode;
        mDeleteView.setText(editMode ? R.string.strCancel : R.string.strEdit);
        mViewPager.setScrollEnabled(!editMode);
        mTabLayout.setCanUse(!editMode);
    }

    @Override
    public void onBeanLoaded(ZYBaseHttpBean object) {
        // Any other bean type coming back from the presenter is ignored here.
        if (object instanceof ZYSubjectLanMuBean){
            showSubjects((ZYSubjectLanMuBean)object);
        }
    }

    private void showSubjects(ZYSubjectLanMuBean bean){
        List<ZYSubjectLanMuBean.DataBean> data = bean.getData();
        // Null or empty data shows the no-data text instead of the pager.
        if (data != null && data.size() > 0){
            ZYSubjectLanMuBean.DataBean column;
            List<ZYSubjectLanMuBean.DataBean> subList = new ArrayList<>();
            ZYSubjectLanMuBean.DataBean subModel;
            // Clears any tip shown earlier before the tabs are built.
            mStateView.restore();
            for (int i = 0 ; i < data.size() ; i++){
                // The copy keeps only the name and the subject ID. Columns with an empty name get
                // neither a tab nor a page, so subList and the tabs stay the same length and
                // order.
                subModel = new ZYSubjectLanMuBean.DataBean();
                column = data.get(i);
                if (!TextUtils.isEmpty(column.getName()) && !column.getName().equals("")){
                    subModel.setName(column.getName());
                    subModel.setSubjectID(column.getSubjectID());
                    subList.add(subModel);
                    mTabLayout.addTab(mTabLayout.newTab().setText(column.getName()));
                }
            }
            // The limit uses the full data size, not subList's size. Every page is kept in memory
            // once created instead of being destroyed as the user swipes away.
            mViewPager.setOffscreenPageLimit(data.size());
            mPagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager(),examType,paperType,paperMode,subList,ZYTestHistoryFragment.class);
            mViewPager.setAdapter(mPagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }else {
            mStateView.showText(getString(R.string.strNoData));
        }
    }

    @Override
    public void showTip(String text) {
       // The passed text is never shown. Any tip is replaced by the generic no-data string.
       mStateView.showText(getString(R.string.strNoData));
    }

    @Override
    public void onBackPressed() {
        // Behaves the same as the on-screen back button.
        if (editMode) exitEditMode();
        else super.onBackPressed();
    }

    /**
     * The activity's state is reset before the fragment is told, so the fragment receives false.
     * mPagerAdapter is non-null here whenever editMode was on, because turning it on required an
     * existing adapter.
     */
    private void exitEditMode(){
        setEditMode(false);
        int currentItem = mViewPager.getCurrentItem();
        ZYTestHistoryFragment fragment = mPagerAdapter.getItem(currentItem);
        if (fragment != null && fragment.canEdit()) fragment.setEditMode(editMode);
    }
}
