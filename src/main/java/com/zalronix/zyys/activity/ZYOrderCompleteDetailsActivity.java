/*
 * Shows the details of one order: package name, creation date, paid and listed amounts, order
 * code, confirmation time and payment type. initData reads the "OrderId" and "State" extras, hands
 * them to a presenter and asks it to load. The presenter answers through showOrderDetails, which
 * fills the text views from the first entry of the returned data. The copy button puts the
 * displayed order code on the system clipboard.
 */
package com.zalronix.zyys.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYOrderDetails;
import com.zalronix.zyys.presenter.OrderDetailPresenter;
import com.zalronix.zyys.contract.OrderDetailContract;
import com.zalronix.zyys.utils.ToastUtils;

public class ZYOrderCompleteDetailsActivity extends BaseActivity implements OrderDetailContract.OrderDetailView {
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;

    @BindView(R.id.activity_complete_details_time)
    TextView activityCompleteDetailsTime;

    @BindView(R.id.activity_complete_details_price)
    TextView activityCompleteDetailsPrice;

    @BindView(R.id.activity_complete_details_price_tv)
    TextView activityCompleteDetailsPriceTv;

    @BindView(R.id.activity_complete_details_code)
    TextView activityCompleteDetailsCode;

    @BindView(R.id.activity_complete_details_time_tv)
    TextView activityCompleteDetailsTimeTv;

    @BindView(R.id.activity_complete_details_pay)
    TextView activityCompleteDetailsPay;

    @BindView(R.id.activity_complete_package)
    TextView activityCompletePackage;

    private String orderId;
    private String orderState;
    private OrderDetailPresenter presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.acticity_complete_order_details;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText("订单详情");
        // Both extras go to the presenter unchanged. Either is null if the starting Intent did not
        // supply it.
        orderId = getIntent().getStringExtra("OrderId");
        orderState = getIntent().getStringExtra("State");
        presenter = new OrderDetailPresenter(this, orderId, orderState);
        presenter.loadOrderDetails();
    }

    @OnClick({R.id.top_title_back, R.id.activity_complete_details_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.activity_complete_details_copy:
                //获取剪贴板管理器：
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData clipData = ClipData.newPlainText("Label", activityCompleteDetailsCode.getText().toString().trim());
                // 将ClipData内容放到系统剪贴板里。
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.show("复制成功");
                break;
        }
    }

    @Override
    public void showOrderDetails(ZYOrderDetails orderDetails) {
        // Only the first entry of the data list is shown. A null or empty list gives a short toast
        // and leaves every field at its layout text.
        if (orderDetails.getData() != null && orderDetails.getData().size() > 0) {
            activityCompletePackage.setText(orderDetails.getData().get(0).getPackageName());
            activityCompleteDetailsTime.setText(orderDetails.getData().get(0).getCreateDate());
            // Both amounts get a "￥" prefix. PayCash goes to one price view and Cash to the other.
            activityCompleteDetailsPrice.setText("￥" + orderDetails.getData().get(0).getPayCash());
            activityCompleteDetailsPriceTv.setText("￥" + orderDetails.getData().get(0).getCash());
            activityCompleteDetailsCode.setText(orderDetails.getData().get(0).getOrderId());
            // The confirmation date and payment type are turned into display text with toString,
            // rather than being used as strings directly like the other values.
            activityCompleteDetailsTimeTv.setText(orderDetails.getData().get(0).getFinanceConfirmDate().toString());
            activityCompleteDetailsPay.setText(orderDetails.getData().get(0).getPaymentTypeId().toString());
        } else {
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }
}
