/*
 * Lists orders in a RecyclerView and sends each tap to the screen that the order's state calls
 * for. It takes an Activity rather than a plain Context because unpaid orders are opened with
 * startActivityForResult, so the result returns to that activity under request code 1000. State
 * strings other than "0" and "1", null included, are shown and handled as cancelled.
 */
package com.zalronix.zyys.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYOrderCompleteDetailsActivity;
import com.zalronix.zyys.activity.ZYOrderDetailsActivity;
import com.zalronix.zyys.httpbean.ZYMyOrder;
import com.zalronix.zyys.utils.ToastUtils;

import java.util.List;

/**
 * The user's orders. State "0" (unpaid) opens the order confirmation for result 1000, "1" (paid)
 * the paid order's details; "2" is cancelled.
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    private final Activity activity;
    private final List<ZYMyOrder.DataBean> list;

    public MyOrderAdapter(Activity activity, List<ZYMyOrder.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ZYMyOrder.DataBean order = list.get(position);
        holder.packageName.setText(order.getPackageName());
        holder.orderId.setText("订单号：" + order.getOrderId());
        holder.date.setText(order.getCreateDate());
        // The cash value is printed after ￥ exactly as given, with no rounding or formatting.
        holder.price.setText("￥" + order.getCash());
        // For example, state "1" reads 已支付, and "2" or null reads 已取消.
        holder.state.setText("0".equals(order.getState()) ? "待支付" : "1".equals(order.getState()) ? "已支付" : "已取消");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at tap time from the order captured at bind, so it matches the
                // label shown.
                if ("0".equals(order.getState())) {
                    Intent intent = new Intent(activity, ZYOrderDetailsActivity.class);
                    // Both detail screens get the order ID and state under the extras "OrderId"
                    // and "State".
                    intent.putExtra("OrderId", order.getOrderId());
                    intent.putExtra("State", order.getState());
                    activity.startActivityForResult(intent, 1000);
                } else if ("1".equals(order.getState())) {
                    Intent intent = new Intent(activity, ZYOrderCompleteDetailsActivity.class);
                    intent.putExtra("OrderId", order.getOrderId());
                    intent.putExtra("State", order.getState());
                    activity.startActivity(intent);
                } else {
                    // Cancelled orders open nothing; only a toast is shown.
                    ToastUtils.show("订单已取消");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView packageName, orderId, date, price, state;

        ViewHolder(View itemView) {
            super(itemView);
            packageName = itemView.findViewById(R.id.item_order_package);
            orderId = itemView.findViewById(R.id.item_order_id);
            date = itemView.findViewById(R.id.item_order_date);
            price = itemView.findViewById(R.id.item_order_price);
            state = itemView.findViewById(R.id.item_order_state);
        }
    }
}
