/*
 * Builds two equal-width scrolling columns in code. The constructor fills the province column once
 * and shows the first province's cities. showCities then rebuilds the city column each time a
 * province is tapped or a default is set, and remembers that province so a city tap can report
 * both names and both ids. The popup is 260 dp tall, focusable, and closes on outside touches.
 */
package com.zalronix.zyys.customview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.httpbean.ZYGetCity;

import java.util.List;

/**
 * Bottom popup with the provinces on the left and the chosen province's cities on the right;
 * tapping a city reports the pair to the listener and closes the popup.
 */
public class CityPickerPopup extends PopupWindow {

    private final Activity activity;
    private final List<ZYGetCity.DataBean> provinces;
    private final LinearLayout provinceColumn, cityColumn;
    /**
     * The province whose cities are listed now; the city click handlers read it when they report a
     * pick.
     */
    private ZYGetCity.DataBean province;
    /**
     * Null until setDefaultSelection runs, so no city is marked before then.
     */
    private String defaultCity;
    private OnCityPickedListener listener;

    public CityPickerPopup(Activity activity, List<ZYGetCity.DataBean> provinces) {
        super(activity);
        this.activity = activity;
        this.provinces = provinces;
        LinearLayout layout = new LinearLayout(activity);
        layout.setBackgroundColor(Color.WHITE);
        provinceColumn = column(layout);
        cityColumn = column(layout);
        for (final ZYGetCity.DataBean p : provinces) {
            provinceColumn.addView(item(p.getProvinceName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCities(p);
                }
            }));
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 260 dp converted to pixels, for example 780 on a density-3 screen.
        setHeight((int) (260 * activity.getResources().getDisplayMetrics().density));
        setFocusable(true);
        setOutsideTouchable(true);
        // With an empty list the city column stays empty and province stays null.
        if (!provinces.isEmpty()) {
            showCities(provinces.get(0));
        }
    }

    private LinearLayout column(LinearLayout parent) {
        ScrollView scroll = new ScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column);
        // Zero width with weight 1 gives each of the two columns half the width.
        parent.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return column;
    }

    private TextView item(String text, View.OnClickListener onClick) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        // 12 dp of padding; setTextSize(16) is in sp.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(onClick);
        return view;
    }

    /** Marks the province and lists its cities; the default city, if it is one of them, is marked. */
    private void showCities(final ZYGetCity.DataBean chosen) {
        province = chosen;
        for (int i = 0; i < provinceColumn.getChildCount(); i++) {
            // Children were added in list order, so child i is provinces.get(i), and the match is
            // by identity, not by name.
            mark((TextView) provinceColumn.getChildAt(i), provinces.get(i) == chosen);
        }
        // Removing the old views first leaves only the chosen province's cities in the column.
        cityColumn.removeAllViews();
        for (final ZYGetCity.DataBean.CityBean city : chosen.getCityList()) {
            TextView view = item(city.getCityName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onCityPicked(province.getProvinceName(), city.getCityName(), province.getProvinceId(), city.getCityId());
                    }
                }
            });
            // Compared by city name alone; a null defaultCity marks none.
            mark(view, city.getCityName().equals(defaultCity));
            cityColumn.addView(view);
        }
    }

    private void mark(TextView view, boolean chosen) {
        view.setTextColor(chosen ? activity.getResources().getColor(R.color.colorPrimary) : Color.BLACK);
    }

    public void setDefaultSelection(String provinceName, String cityName) {
        // Stored before showCities so that the list it builds marks the default city. If no
        // province name matches, nothing is redrawn, and the stored city is marked only once a
        // province is next shown.
        defaultCity = cityName;
        for (ZYGetCity.DataBean p : provinces) {
            if (p.getProvinceName().equals(provinceName)) {
                showCities(p);
                return;
            }
        }
    }

    public void setOnCityPickedListener(OnCityPickedListener listener) {
        this.listener = listener;
    }

    public interface OnCityPickedListener {
        void onCityPicked(String provinceName, String cityName, String provinceId, String cityId);
    }
}
