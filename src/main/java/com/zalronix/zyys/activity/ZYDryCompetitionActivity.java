/*
 * Shows the list of mock-exam entries for the user's current exam type, with pull-to-refresh and a
 * hint popup. initData wires the views and the refresh header, then requests the list through a
 * presenter. The presenter's result comes back through onBeanLoaded, which either fills the
 * RecyclerView with a new adapter or shows a no-data placeholder. onResume asks for the list
 * again, but only after initData has finished its first load.
 */
package com.zalronix.zyys.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.adapter.DryCompetitionAdapter;
import com.zalronix.zyys.customview.HintPopup;
import com.zalronix.zyys.customview.PtrClassicListHeader;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.zyys.presenter.DryCompetitionPresenter;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.utils.SpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 模考大赛
 */

public class ZYDryCompetitionActivity extends BaseActivity {


    @BindView(R.id.activity_dry_title_content)
    TextView activityDryTitleContent;
    @BindView(R.id.activity_dry_recyclerview)
    RecyclerView activityDryRecyclerview;
    @BindView(R.id.activity_dry_ptr)
    PtrClassicFrameLayout activityDryPtr;
    private DryCompetitionPresenter presenter;
    private EmptyPlaceholder stateHelper;
    private HintPopup hintPopup;
    /**
     * Set at the end of initData, so onResume reloads only once the views, placeholder and
     * presenter target have been set up.
     */
    private boolean isLoaded;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dry_competition;
    }


    @Override
    public void initData() {
        activityDryTitleContent.setText("模考大赛");
        hintPopup = new HintPopup(activity);
        activityDryRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        stateHelper = new EmptyPlaceholder(activityDryRecyclerview);

        //判断是否第一次进来显示弹窗动画
        if ((Boolean) SpUtils.get(this, "isPopuwindow", true)) {
            hintPopup.show();//显示弹窗
            SpUtils.put(this, "isPopuwindow", false);
        }

        PtrClassicListHeader ptrClassicListHeader = new PtrClassicListHeader(activity);
        ptrClassicListHeader.setLastUpdateTimeRelateObject(this);
        activityDryPtr.setHeaderView(ptrClassicListHeader);
        activityDryPtr.addPtrUIHandler(ptrClassicListHeader);
        activityDryPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Refresh is allowed when the first laid-out child sits flush at the top. An empty
                // list has no child, so the library's own pull-down check decides in that case.
                if (content.findViewById(R.id.activity_dry_recyclerview) instanceof RecyclerView) {
                    RecyclerView recyclerView = content.findViewById(R.id.activity_dry_recyclerview);
                    if (recyclerView.getChildAt(0) != null && recyclerView.getChildAt(0).getTop() == 0) {
                        return true;
                    }
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content.findViewById(R.id.activity_dry_recyclerview), header);
                }

                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header is collapsed at once, before the request is sent, so it never waits
                // for the response.
                activityDryPtr.refreshComplete();
                loadData();
            }
        });

        loadData();
        isLoaded = true;
    }

    /**
     * The presenter is created on first use and reused for every later refresh or resume. The exam
     * type is read from UserSession on each call, so a changed type is picked up on the next load.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new DryCompetitionPresenter(this);
        }
        presenter.loadExamList(UserSession.getExamType(), 4);
    }


    @OnClick({R.id.activity_dry_title_back, R.id.activity_dry_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_dry_title_back:
                finish();
                break;
            case R.id.activity_dry_title_right:
                hintPopup.show();//点击弹窗展示
                break;
            default:
                break;
        }
    }

    @Override
    public void onBeanLoaded(ZYBaseHttpBean baseHttpBean) {
        // Beans of any other type are ignored. A null or empty list shows the no-data text. A
        // non-empty list gets a brand-new adapter on each load, and the placeholder is cleared.
        if (baseHttpBean instanceof ZYDryCompeBeanExanListBean) {
            ZYDryCompeBeanExanListBean dryCompeBeanExanListBean = (ZYDryCompeBeanExanListBean) baseHttpBean;
            if (dryCompeBeanExanListBean != null) {
                List<ZYDryCompeBeanExanListBean.DataBean> data = dryCompeBeanExanListBean.getData();
                if (data != null && data.size() > 0) {
                    DryCompetitionAdapter dryCompetitionAdapter = new DryCompetitionAdapter(data, activity);
                    activityDryRecyclerview.setAdapter(dryCompetitionAdapter);
                    stateHelper.restore();
                } else {
                    stateHelper.showText(getString(R.string.strNoData));
                }
            } else {
                stateHelper.showText(getString(R.string.strNoData));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after initData also triggers this reload, so the list is requested on
        // every return to the screen.
        if (isLoaded) {
            loadData();
        }
    }
}
