/*
 * Hands the package id to CourseDetailsPresenter, which loads the package for showPackage and
 * later places the order. The buy click passes the activity and the stored ad TableId along. The
 * order id that comes back opens ZYOrderDetailsActivity with State "0".
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.contract.CourseDetailsContract;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYCurriculumBean;
import com.zalronix.zyys.presenter.CourseDetailsPresenter;

/**
 * 课程详情: one course package (extra "packageId", int) with a buy button. Opened from an ad, the
 * extra "TableId" names the ad, and the order made here is reported against it.
 */
public class ZYCourseDetailsActivity extends BaseActivity implements CourseDetailsContract.CourseDetailsView {
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.course_details_name)
    TextView courseDetailsName;
    @BindView(R.id.course_details_price)
    TextView courseDetailsPrice;
    private CourseDetailsPresenter presenter;
    private String tableId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_details;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText("课程详情");
        // This is null when the screen was not opened from an ad, and buy passes it on either way.
        tableId = getIntent().getStringExtra("TableId");
        // A missing packageId gives 0, which is still handed to the presenter.
        presenter = new CourseDetailsPresenter(this, getIntent().getIntExtra("packageId", 0));
        presenter.loadPackage();
    }

    @OnClick({R.id.top_title_back, R.id.course_details_buy})
    public void onClick(View view) {
        // Both buttons share this method, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.course_details_buy:
                presenter.buy(this, tableId);
                break;
        }
    }

    @Override
    public void showPackage(ZYCurriculumBean.DataBean coursePackage) {
        courseDetailsName.setText(coursePackage.getPackageName());
        // The price is shown as it comes, after a ￥ sign; for example, 199 becomes ￥199.
        courseDetailsPrice.setText("￥" + coursePackage.getPrice());
    }

    /**
     * 下单成功，去确认订单并支付
     */
    @Override
    public void onOrderCreated(String orderId) {
        Intent intent = new Intent(activity, ZYOrderDetailsActivity.class);
        intent.putExtra("OrderId", orderId);
        intent.putExtra("State", "0");
        startActivity(intent);
    }
}
