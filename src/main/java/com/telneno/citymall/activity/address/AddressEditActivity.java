/*
 * Lets the user change or delete one saved delivery address, passed in as a serialized
 * ShopAddressBean. The bean fills the form at setup and supplies the addressId for both requests;
 * without it the screen closes. Save checks the fields, asks for confirmation in a dialog, then
 * sends the edited fields encrypted; the title-bar button sends a delete request instead. The
 * region field is filled from the inherited three-level picker or from a one-shot AMap location
 * fix that needs the fine-location permission. onViewClicked dispatches every bound tap by view
 * id.
 */
package com.telneno.citymall.activity.address;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseAddressActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.CitySelectBean;
import com.telneno.citymall.bean.ShopAddressBean;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.List;

/**
 * Implements AMapLocationListener so that initLocation can register this activity as the callback
 * of the location client.
 */
public class AddressEditActivity extends BaseAddressActivity implements AMapLocationListener {

    @BindView(R.id.addressEditName)
    EditText addressEditName;
    @BindView(R.id.addressEditPhone)
    EditText addressEditPhone;
    @BindView(R.id.addressEditCity)
    TextView addressEditCity;
    @BindView(R.id.addressEditDetail)
    EditText addressEditDetail;
    @BindView(R.id.addressEditSwitch)
    Switch addressEditSwitch;

    /**
     * The address being edited, read from the intent extra; it is null only when the extra is
     * absent, and in that case setup finishes the screen.
     */
    private ShopAddressBean bean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected String provideTitle() {
        return "编辑收货地址";
    }

    @Override
    protected String provideButton() {
        // Label for the title-bar button; moreClickListener supplies its action.
        return "删除";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        BarUtils.setStatusBarLightMode(this, true);
        // The caller must put the address under the "ShopAddressBean" key; a value of any other
        // type fails the cast.
        bean = (ShopAddressBean) getIntent().getSerializableExtra("ShopAddressBean");
        if (null != bean) {
            addressEditName.setText(bean.getTrueName());
            addressEditPhone.setText(bean.getTel());
            addressEditCity.setText(bean.getArea());
            addressEditDetail.setText(bean.getAddress());
            // Only the server value "2" turns the switch on, matching the 2 or 1 sent on save.
            addressEditSwitch.setChecked(bean.getIs_default().equals("2"));
        } else {
            finish();
        }
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // Deletes on tap with no confirmation and sends only addressId; on success the message is
        // shown and the screen closes without setting a result.
        return v -> {
            // baseMap is inherited and shared with the save request, so it is cleared to leave
            // only addressId.
            baseMap.clear();
            baseMap.put("addressId", bean.getAddressId());
            OkGo.<BlankResponse>post(Const.Url.SHOP_ADDRESS_DEL)
                    .tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap))
                    .execute(new JsonCallback<BlankResponse>(activity) {
                        @Override
                        public void onCodeSuccess(BlankResponse response) {
                            AddressEditActivity.this.toast(response.message);
                            AddressEditActivity.this.finish();
                        }
                    });
        };
    }

    @OnClick({R.id.addressEditCity, R.id.addressEditLocation, R.id.addressEditSave, R.id.qingchuname, R.id.qingchuaddress})
    public void onViewClicked(View view) {
        // The click is ignored whenever ListenerUtils.checkDoubleClick returns false for this view
        // id, in addition to the binding's debouncing listener.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.addressEditLocation:
                initPermission();
                break;
            case R.id.addressEditSave:
                // Protects the addressId read inside the dialog callback below.
                if (null == bean) {
                    return;
                }
                String trueName = addressEditName.getText().toString().trim();
                if (TextUtils.isEmpty(trueName)) {
                    toast("请输入收货人");
                    return;
                }
                // The phone number has no emptiness check and is sent trimmed; the name, region
                // and detail must be non-empty, checked in that order.
                String tel = "" + addressEditPhone.getText().toString().trim();
                String area = addressEditCity.getText().toString().trim();
                if (TextUtils.isEmpty(area)) {
                    toast("请选择所在地区");
                    return;
                }
                String detail = addressEditDetail.getText().toString().trim();
                if (TextUtils.isEmpty(detail)) {
                    toast("请输入详细地址");
                    return;
                }
                // The request is built inside the dialog callback: the text values were captured
                // when Save was tapped, while the switch is read when the callback runs, so its
                // state at that moment is what gets sent.
                AnyLayerUtils.showSystemAnyLayer(activity, "是否保存本次修改的信息？", "", "保存", "不保存", (layer, which) -> {
                    layer.dismiss();
                    boolean isDefault = addressEditSwitch.isChecked();
                    baseMap.clear();
                    // The same keys as the create request, plus addressId, which tells the server
                    // which address to change.
                    baseMap.put("addressId", bean.getAddressId());
                    baseMap.put("trueName", trueName);
                    baseMap.put("tel", tel);
                    // Spaces become commas; a located address "A B C D" is sent as "A,B,C,D".
                    baseMap.put("area", area.replace(" ", ","));
                    baseMap.put("address", detail);
                    baseMap.put("is_default", isDefault ? 2 : 1);
                    // Inside the lambda, this is still the activity, so the request is tagged with
                    // the activity like the others.
                    OkGo.<BlankResponse>post(Const.Url.SHOP_ADDRESS_EDIT)
                            .tag(this)
                            .params("parameter", GeneralUtil.encryptParams(baseMap))
                            .execute(new JsonCallback<BlankResponse>(activity) {
                                @Override
                                public void onCodeSuccess(BlankResponse response) {
                                    AddressEditActivity.this.toast(response.message);
                                    AddressEditActivity.this.finish();
                                }
                            });
                });
                break;
            case R.id.addressEditCity:
                // The picker opens only after the inherited region data has loaded; until then the
                // tap is ignored.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.qingchuname:
                // The clear buttons empty only the name and detail fields.
                addressEditName.setText("");
                break;
            case R.id.qingchuaddress:
                addressEditDetail.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard, then shows the inherited three-level region picker, fed with the three
     * inherited lists.
     */
    private void showPickerView() {
        KeyboardUtils.hideSoftInput(activity);
        // The callback gets the chosen index of each column; the second list is found by the first
        // index and the third by the first two, matching the nested lists given to setPicker.
        OptionsPickerView pickerView = getPickerView((options1, option2, options3, v) -> {
            List<CitySelectBean> options1Items = AddressEditActivity.this.options1Items;
            List<CitySelectBean> options2Items = AddressEditActivity.this.options2Items.get(options1);
            List<CitySelectBean> options3Items = AddressEditActivity.this.options3Items.get(options1).get(option2);
            // Non-empty levels each add their name and a space, so choosing indexes 2, 0, 1 yields
            // "Name2 Name0 Name1 ", and the save step trims the trailing space.
            String tx = "";
            if (options1Items != null && options1Items.size() > 0) {
                tx = options1Items.get(options1).getPickerViewText() + " ";
            }
            if (options2Items != null && options2Items.size() > 0) {
                tx += options2Items.get(option2).getPickerViewText() + " ";
            }
            if (options3Items != null && options3Items.size() > 0) {
                tx += options3Items.get(options3).getPickerViewText() + " ";
            }
            addressEditCity.setText(tx);
        });
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
    }

    /**
     * The one location client; initLocation replaces it and onDestroy releases it.
     */
    private AMapLocationClient mLocationClient;

    /*
     *每次定位完成时会调用onLocationChanged方法
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        //判断定位信息是否为空, 定位是否成功
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // 获取定位信息
            String address = aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict() + " " + aMapLocation.getStreet();
            //将定位信息显示在地址框中
            addressEditCity.setText(address);
        }
    }

    /**
     * Requests fine location; the fix starts only when the permission is granted, and a refusal
     * shows a toast and opens the app's settings screen.
     */
    public void initPermission() {
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(
                        Manifest.permission.ACCESS_FINE_LOCATION
                ), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        initLocation();
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        toast("请打开位置权限");
                        //申请之后回调的函数，可以看看具体拒绝的是哪些权限
                        SoulPermission.getInstance().goApplicationSettings();
                    }
                });
    }

    /**
     * Configures a single high-accuracy fix that may come from the cache.
     */
    private void initLocation() {
        AMapLocationClientOption option = new AMapLocationClientOption();
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置是否开启缓存
        option.setLocationCacheEnable(true);
//设置为单次定位
        option.setOnceLocation(true);
        // Address fields are needed because onLocationChanged reads province, city, district and
        // street.
        option.setNeedAddress(true);
        // Any earlier client is stopped and destroyed first, so a repeated locate tap never leaves
        // two clients running.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
//初始化定位
        mLocationClient = new AMapLocationClient(this);
//设置定位参数和回调监听
        mLocationClient.setLocationOption(option);
        // The activity is the listener, so each result lands in onLocationChanged.
        mLocationClient.setLocationListener(this);
//启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where location was never started; otherwise the client is
        // stopped and released with the activity.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null; this screen sends its requests directly with OkGo.
        return null;
    }
}
