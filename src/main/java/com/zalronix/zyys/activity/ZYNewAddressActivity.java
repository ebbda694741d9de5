/*
 * Form for creating or editing a delivery address, chosen by the required "type" extra. A "type"
 * of "0" means a new address; a "type" of "1" fills the fields and the province and city ids from
 * extras. A presenter loads the city list, which arrives in setCityList. Until it arrives, tapping
 * the area row does nothing; after that, the tap opens a province and city picker whose choice
 * updates both id pairs. Save builds an AddressSavePresenter from the trimmed field texts and the
 * ids that suit the mode. When the save completes, onAddressSaved shows the server message, sets
 * result 1001 and closes.
 */
package com.zalronix.zyys.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.customview.CityPickerPopup;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYAddAddress;
import com.zalronix.zyys.httpbean.ZYGetCity;
import com.zalronix.zyys.presenter.AddressSavePresenter;
import com.zalronix.zyys.presenter.CityListPresenter;
import com.zalronix.zyys.contract.AddAddressContract;
import com.zalronix.zyys.contract.CityListContract;
import com.zalronix.zyys.utils.ToastUtils;

import java.util.List;

public class ZYNewAddressActivity extends BaseActivity implements CityListContract.CityListView, AddAddressContract.AddAddressView {
    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleRightContentTv;

    @BindView(R.id.activity_consignee_tv)
    EditText activityConsigneeTv;

    @BindView(R.id.activity_area_tv)
    TextView activityAreaTv;

    @BindView(R.id.activity_phone_tv)
    EditText activityPhoneTv;

    @BindView(R.id.activity_detailed_address)
    EditText activityDetailedAddress;

    private AddressSavePresenter savePresenter;
    private CityListPresenter cityPresenter;
    /**
     * Picked ids for new-address mode. They stay "0" until the picker reports a choice.
     */
    private String selectedProvinceId = "0";
    private String selectedCityId = "0";
    /**
     * Ids used by edit-mode save. They are seeded from extras in initData and overwritten by the
     * picker.
     */
    private String cityId;
    private String provinceId;

    private List<ZYGetCity.DataBean> cityList;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_address;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        //获取城市列表
        cityPresenter = new CityListPresenter(this);
        cityPresenter.loadCities();
        // The "type" extra must be present, because equals is called on its value. Values other
        // than "0" or "1" leave the title and fields untouched.
        if (getIntent().getStringExtra("type").equals("0")) {
            //新建收货地址
            topTitleRightContentTv.setText("新建收货地址");
        } else if (getIntent().getStringExtra("type").equals("1")) {
            //编辑已有收货地址
            topTitleRightContentTv.setText("编辑收货地址");
            activityConsigneeTv.setText(getIntent().getStringExtra("name"));
            activityPhoneTv.setText(getIntent().getStringExtra("phone"));
            activityAreaTv.setText(getIntent().getStringExtra("province") );
            activityDetailedAddress.setText(getIntent().getStringExtra("address"));
            // An empty id extra becomes "0", the same value a never-picked id has in new mode. For
            // example, a ProvinceId of "" gives a provinceId of "0".
            if (!getIntent().getStringExtra("ProvinceId").equals("")){
                provinceId = getIntent().getStringExtra("ProvinceId");
            }else {
                provinceId = "0";
            }
            if (!getIntent().getStringExtra("CityId").equals("")){
                cityId = getIntent().getStringExtra("CityId");
            }else {
                cityId = "0";
            }
        }
    }

    /**
     * 获取城市列表
     */
    @Override
    public void setCityList(List<ZYGetCity.DataBean> cityList) {
        // Stored for the area picker. A null list keeps the area row inactive.
        this.cityList = cityList;
    }

    /**
     * 按钮响应
     */
    @OnClick({R.id.top_title_right_save,R.id.top_title_right_back, R.id.top_title_right_content_tv, R.id.activity_consignee_ll, R.id.activity_phone_ll, R.id.activity_area_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:
                finish();
                break;
            // The consignee and phone rows are bound to this handler but take no action.
            case R.id.activity_consignee_ll:
                break;
            case R.id.activity_phone_ll:
                break;
            case R.id.activity_area_ll:
                if (cityList != null) {
                    //选择区域
                    CityPickerPopup cityPicker = new CityPickerPopup(ZYNewAddressActivity.this, cityList);
                    // Opens the picker with these province and city names preselected, whatever
                    // area the form already shows.
                    cityPicker.setDefaultSelection("广东", "深圳");
                    // The EditText only supplies a window token. Bottom gravity with zero offsets
                    // places the popup at the bottom of the window.
                    cityPicker.showAtLocation(activityConsigneeTv, Gravity.BOTTOM, 0, 0);
                    //设监听器
                    cityPicker.setOnCityPickedListener(new CityPickerPopup.OnCityPickedListener() {
                        @Override
                        public void onCityPicked(String provinceName, String cityName, String provinceId, String cityId) {
                            // Both id pairs are written, so the pick is used whichever mode the
                            // save runs in.
                            selectedProvinceId = provinceId;
                            selectedCityId = cityId;
                            // The qualified names are needed because the callback's parameters
                            // hide the activity fields of the same name.
                            ZYNewAddressActivity.this.provinceId = provinceId;
                            ZYNewAddressActivity.this.cityId = cityId;
                            activityAreaTv.setText(provinceName + cityName);
                        }
                    });
                }
                break;
            case R.id.top_title_right_save:
                //保存地址
                if (getIntent().getStringExtra("type").equals("0")){
                    // New mode passes "0" in the slot where edit mode passes the record's
                    // "TableId" extra, and uses the picker ids, which default to "0".
                    savePresenter = new AddressSavePresenter(this,activityConsigneeTv.getText().toString().trim(),activityPhoneTv.getText().toString().trim(),
                            activityDetailedAddress.getText().toString().trim(),"0",selectedProvinceId,"0",selectedCityId);
                    savePresenter.save();
                }else if(getIntent().getStringExtra("type").equals("1")){
                    // Edit mode sends the ids seeded from extras or changed by the picker, plus
                    // the "TableId" extra of the record being edited.
                    savePresenter = new AddressSavePresenter(this,activityConsigneeTv.getText().toString().trim(),activityPhoneTv.getText().toString().trim(),
                            activityDetailedAddress.getText().toString().trim(),"0",provinceId,getIntent().getStringExtra("TableId"),cityId);
                    savePresenter.save();
                }

                break;
        }
    }

    @Override
    public void onAddressSaved(ZYAddAddress addAddress) {
        // The presenter calls this once the save completes. The message is shown, and result code
        // 1001 with an empty Intent is returned to the caller.
        ToastUtils.show(addAddress.getErrMsg());
        setResult(1001, new Intent());
        finish();
    }

    /**
     * 让EditText获取焦点并弹出软键盘
     */
    public static void focusEditText(Activity activity, EditText editText) {
        // Makes the field focusable (also by touch), moves focus to it, and sets the window's
        // soft-input mode so the keyboard is shown.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On every touch-down the keyboard is hidden for the consignee and phone fields. The event
        // is still passed to super, so normal touch handling goes on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activityConsigneeTv.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(activityPhoneTv.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }
}
