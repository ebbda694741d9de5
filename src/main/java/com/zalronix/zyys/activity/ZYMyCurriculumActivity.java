/*
 * Shows a two-tab screen whose ViewPager pages are a recording fragment and a live fragment, both
 * given the directory id from the starting Intent. The TabLayout is linked to the pager and gets
 * vertical dividers between its tabs. The title back button closes the screen.
 */
package com.zalronix.zyys.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.adapter.HomePagerAdapter;
import com.zalronix.zyys.fragment.ZYLiveFragment;
import com.zalronix.zyys.fragment.ZYRecordingFragment;
import com.zalronix.zyys.golbal.ZYApplicationLike;

import java.util.ArrayList;
import java.util.List;

public class ZYMyCurriculumActivity extends BaseActivity {
    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_bar_layout)
    RelativeLayout topBarLayout;
    @BindView(R.id.my_class_tab)
    TabLayout myClassTab;
    @BindView(R.id.my_class_viewpager)
    ViewPager myClassViewpager;
    private HomePagerAdapter mPagerAdapter;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_course;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        // The TabLayout's first child is the row that holds the tabs, so dividers set on it appear
        // between tabs.
        LinearLayout linearLayout = (LinearLayout) myClassTab.getChildAt(0);
        //设置分割线的显示位置为中间
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        //设置分隔线的样式
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(activity, R.drawable.layout_divider_vertical));

        String directoryId = getIntent().getStringExtra("key_directory_id");
        mFragments = new ArrayList<>();

        // One Bundle is shared by both fragments. directoryId is null if the intent did not
        // carry it.
        Bundle bundle = new Bundle();
        bundle.putString("key_directory_id",directoryId);
        ZYRecordingFragment recordingFragment = new ZYRecordingFragment();
        recordingFragment.setArguments(bundle);
        ZYLiveFragment liveFragment = new ZYLiveFragment();
        liveFragment.setArguments(bundle);

        // Page order sets tab order: recording first, live second.
        mFragments.add(recordingFragment);
        mFragments.add(liveFragment);
        mPagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments);
        myClassViewpager.setAdapter(mPagerAdapter);

        myClassTab.addTab(myClassTab.newTab().setText(R.string.curri_recor));
        myClassTab.addTab(myClassTab.newTab().setText(R.string.curri_live));
        // setupWithViewPager rebuilds the tabs from the pager adapter and drops the two added
        // above, so the texts are set again by index; getTabAt(1) relies on both pages being
        // present.
        myClassTab.setupWithViewPager(myClassViewpager);
        myClassTab.getTabAt(0).setText(R.string.curri_recor);
        myClassTab.getTabAt(1).setText(R.string.curri_live);
    }

    @OnClick(R.id.top_title_back)
    public void onClick() {
        finish();
    }
}
