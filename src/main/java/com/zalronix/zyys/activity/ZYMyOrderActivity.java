/*
 * Shows the signed-in user's orders in a vertical list that can be pulled down to refresh.
 * initData registers the screen with the application-wide holder and wraps the list in an
 * empty-state placeholder. It then builds the presenter with this view and that placeholder and
 * asks it to load. The presenter answers through showOrders, which either attaches a new adapter
 * or shows placeholder text. Loading runs again on each pull-down refresh, and when a screen
 * started with request code 1000 returns result 1001 with a true "success" extra.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;
import com.zalronix.zyys.adapter.MyOrderAdapter;
import com.zalronix.zyys.customview.PtrClassicListHeader;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYMyOrder;
import com.zalronix.zyys.presenter.MyOrderPresenter;
import com.zalronix.zyys.contract.MyOrderContract;
import com.zalronix.zyys.utils.SpaceItemDecoration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class ZYMyOrderActivity extends BaseActivity implements MyOrderContract.MyOrderView {
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_my_order_rv)
    RecyclerView activityMyOrderRv;
    @BindView(R.id.activity_my_order_ptr)
    PtrClassicFrameLayout activityMyOrderPtr;
    private MyOrderPresenter presenter;
    private MyOrderAdapter adapter;
    /**
     * Wraps the order list so it can be swapped for a text message and back. The same instance is
     * handed to the presenter, so both sides can drive it.
     */
    private EmptyPlaceholder stateView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        // Must be created before the presenter, because the presenter receives it in its
        // constructor.
        stateView = new EmptyPlaceholder(activityMyOrderRv);
        topTitleContentTv.setText(R.string.my_order);
        presenter = new MyOrderPresenter(this, stateView);
        presenter.loadOrders();
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        activityMyOrderRv.addItemDecoration(new SpaceItemDecoration(30));
        activityMyOrderRv.setLayoutManager(manager);
        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        activityMyOrderPtr.setHeaderView(header);
        // The header is installed as the visible header and also registered as a UI handler, so it
        // is told about pull and refresh state changes.
        activityMyOrderPtr.addPtrUIHandler(header);
        activityMyOrderPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 列表第一项贴顶时允许下拉刷新
                if (content.findViewById(R.id.activity_my_order_rv) instanceof RecyclerView) {
                    RecyclerView recyclerView = content.findViewById(R.id.activity_my_order_rv);
                    // Refresh is allowed when the first attached child sits exactly at the top
                    // (getTop() == 0), or when the library's default check finds the list cannot
                    // scroll further up. For example, with the first row scrolled to a top of -40
                    // px, the first test fails and the default check decides.
                    return (recyclerView.getChildAt(0) != null && recyclerView.getChildAt(0).getTop() == 0) || PtrDefaultHandler.checkContentCanBePulledDown(frame, content.findViewById(R.id.activity_my_order_rv), header);
                } else {
                    // Fallback when the content view does not contain the order list: the library
                    // checks the whole content view.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                presenter.loadOrders();
                // The header is retracted straight after the load is requested, without waiting
                // for the presenter to call showOrders.
                activityMyOrderPtr.refreshComplete();
            }
        });
    }

    @OnClick({R.id.top_title_back, R.id.activity_my_order_rv})
    public void onClick(View view) {
        // The order list is also bound to this method, but only the back button has a case, so
        // clicks on the list do nothing here.
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
        }
    }

    /**
     * 填充订单数据
     */
    @Override
    public void showOrders(List<ZYMyOrder.DataBean> list) {
        adapter = new MyOrderAdapter(activity, list);
        // When the list is empty, the placeholder text is shown and the new adapter is not
        // attached, so the list keeps whatever adapter it had before.
        if (activityMyOrderRv == null || adapter == null || list.size() <= 0) {
            stateView.showText("暂无数据");
        } else {
            activityMyOrderRv.setAdapter(adapter);
            stateView.restore();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only if all three conditions hold: request code 1000, result code 1001,
        // and a "success" extra equal to true. A missing extra reads as false.
        if (requestCode == 1000 && resultCode == 1001 && data != null) {
            if (data.getBooleanExtra("success", false)) {
                //刷新页面
                presenter.loadOrders();
            }
        }
    }
}
