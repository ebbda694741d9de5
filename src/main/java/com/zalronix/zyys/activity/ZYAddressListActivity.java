/*
 * Shows the user's addresses in a spaced list and forwards row actions to AddressListPresenter.
 * Addresses and cities come from two separate requests and may arrive in either order. Each reply
 * is kept in a field, and the adapter is rebuilt when the cities arrive after the addresses, so
 * rows can name their area. Editing and adding both go through ZYNewAddressActivity with request
 * code 1001.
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
import com.zalronix.zyys.adapter.AddressListAdapter;
import com.zalronix.zyys.contract.CityListContract;
import com.zalronix.zyys.contract.addresslist.AddressListContract;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYGetAddressList;
import com.zalronix.zyys.httpbean.ZYGetCity;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;
import com.zalronix.zyys.presenter.AddressListPresenter;
import com.zalronix.zyys.presenter.CityListPresenter;
import com.zalronix.zyys.utils.SpaceItemDecoration;

import java.util.List;

/**
 * The user's addresses. A row opens ZYNewAddressActivity in edit mode ("type" "1"), 新建收货地址 opens
 * it blank ("type" "0"); its result 1001 reloads the list. The city list names each row's area.
 */
public class ZYAddressListActivity extends BaseActivity implements AddressListContract.AddressListView,
        CityListContract.CityListView, AddressListAdapter.AddressItemListener {
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_address_rv)
    RecyclerView activityAddressRv;
    private AddressListPresenter presenter;
    private EmptyPlaceholder stateView;
    private List<ZYGetAddressList.DataBean> addresses;
    private List<ZYGetCity.DataBean> cities;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        stateView = new EmptyPlaceholder(activityAddressRv);
        topTitleContentTv.setText("收货地址");
        activityAddressRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        activityAddressRv.addItemDecoration(new SpaceItemDecoration(30));
        // The placeholder is shared with the presenter as well as used here.
        presenter = new AddressListPresenter(this, stateView);
        presenter.loadAddresses();
        // Both requests start together and neither waits for the other, which is why setCityList
        // redraws the list.
        new CityListPresenter(this).loadCities();
    }

    @OnClick({R.id.top_title_back, R.id.activity_address_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.activity_address_new:
                startActivityForResult(new Intent(activity, ZYNewAddressActivity.class).putExtra("type", "0"), 1001);
                break;
        }
    }

    @Override
    public void showAddresses(List<ZYGetAddressList.DataBean> list) {
        addresses = list;
        // An empty list shows the empty text instead of an adapter.
        if (list.size() <= 0) {
            stateView.showText("暂无数据");
        } else {
            // cities can still be null when the addresses arrive first. The adapter is built again
            // once setCityList runs.
            activityAddressRv.setAdapter(new AddressListAdapter(activity, list, cities, this));
            stateView.restore();
        }
    }

    @Override
    public void setCityList(List<ZYGetCity.DataBean> cityList) {
        cities = cityList;
        // If the addresses came first, they are redrawn now with the cities. If not, showAddresses
        // will use the stored cities when the addresses arrive.
        if (addresses != null) {
            showAddresses(addresses);
        }
    }

    @Override
    public void onItemClick(ZYGetAddressList.DataBean address, String area) {
        Intent intent = new Intent(activity, ZYNewAddressActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("name", address.getXingMing());
        intent.putExtra("phone", address.getMobile());
        // The area text the adapter built for the row goes in as "province". The numeric ids
        // travel separately as ProvinceId and CityId.
        intent.putExtra("province", area);
        intent.putExtra("address", address.getAddress());
        intent.putExtra("ProvinceId", address.getProvince());
        intent.putExtra("CityId", address.getCity());
        intent.putExtra("TableId", address.getTableId());
        // This uses the same request code as the add button, so both paths share the reload in
        // onActivityResult.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onSetDefault(ZYGetAddressList.DataBean address) {
        // Only the row's TableId is passed on; how the list refreshes afterwards is up to the
        // presenter.
        presenter.setDefault(address.getTableId());
    }

    @Override
    public void onDelete(ZYGetAddressList.DataBean address) {
        presenter.delete(address.getTableId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode. A cancelled edit returns another code
        // and leaves the list as it is.
        if (resultCode == 1001) {
            presenter.loadAddresses();
        }
    }
}
