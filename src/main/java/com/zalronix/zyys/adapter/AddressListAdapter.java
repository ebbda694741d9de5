/*
 * Renders a list of addresses for a RecyclerView and forwards row actions to an
 * AddressItemListener owned by the caller. Each bind looks up the area name in the city table,
 * builds the row's texts and default badge, and creates fresh click handlers that capture that
 * row's address, so a handler always acts on the data shown. The adapter only reports taps;
 * changing or removing addresses and refreshing the list are left to the listener.
 */
package com.zalronix.zyys.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.httpbean.ZYGetAddressList;
import com.zalronix.zyys.httpbean.ZYGetCity;

import java.util.List;

/**
 * The rows of the address list: name, phone, area (named from the city list once it has loaded) and
 * detail, with the default one marked. A tap opens the row for editing; the other rows offer 设为默认,
 * and every row 删除.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.Holder> {

    private final Context context;
    private final List<ZYGetAddressList.DataBean> list;
    private final List<ZYGetCity.DataBean> cities;
    private final AddressItemListener listener;

    public AddressListAdapter(Context context, List<ZYGetAddressList.DataBean> list, List<ZYGetCity.DataBean> cities,
                              AddressItemListener listener) {
        this.context = context;
        this.list = list;
        this.cities = cities;
        this.listener = listener;
    }

    /** Province and city names as the area picker writes them, e.g. 广东佛山; "" until the cities load. */
    private String area(ZYGetAddressList.DataBean address) {
        // With a null city list, every row shows a leading space followed by the street address.
        if (cities != null) {
            for (ZYGetCity.DataBean province : cities) {
                // Matching is by ID: the first province whose ID equals the address's province
                // wins, and within it the first city whose ID matches.
                if (province.getProvinceId().equals(address.getProvince())) {
                    for (ZYGetCity.DataBean.CityBean city : province.getCityList()) {
                        if (city.getCityId().equals(address.getCity())) {
                            return province.getProvinceName() + city.getCityName();
                        }
                    }
                    // A province match with no matching city still yields the province alone, e.g.
                    // 广东 when the city ID is not in its list.
                    return province.getProvinceName();
                }
            }
        }
        return "";
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ZYGetAddressList.DataBean address = list.get(position);
        final String area = area(address);
        // Only the exact string "1" counts as default; any other value, including null, shows
        // 设为默认.
        boolean isDefault = "1".equals(address.getIsDefault());
        holder.name.setText(address.getXingMing());
        holder.phone.setText(address.getMobile());
        holder.place.setText(area + " " + address.getAddress());
        holder.setDefault.setText(isDefault ? "默认地址" : "设为默认");
        holder.setDefault.setTextColor(ContextCompat.getColor(context, isDefault ? R.color.colorPrimary : R.color.text_gray));
        // The default row gets a null listener, so a recycled holder cannot keep the handler of a
        // row it showed earlier.
        holder.setDefault.setOnClickListener(isDefault ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSetDefault(address);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(address);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area already resolved for display is passed along, so the editor can show it
                // without redoing the lookup.
                listener.onItemClick(address, area);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, phone, place, setDefault, delete;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_address_name);
            phone = itemView.findViewById(R.id.item_address_phone);
            place = itemView.findViewById(R.id.item_address_place);
            setDefault = itemView.findViewById(R.id.item_address_default);
            delete = itemView.findViewById(R.id.item_address_delete);
        }
    }

    public interface AddressItemListener {
        void onItemClick(ZYGetAddressList.DataBean address, String area);

        void onSetDefault(ZYGetAddressList.DataBean address);

        void onDelete(ZYGetAddressList.DataBean address);
    }
}
