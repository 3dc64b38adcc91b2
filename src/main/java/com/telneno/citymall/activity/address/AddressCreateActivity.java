/*
 * Lets the user enter a new delivery address and post it to the server. Taps on the region field,
 * the locate button, the save button and two clear buttons all reach onViewClicked, which
 * dispatches by view id. The region text comes either from the inherited three-level picker or
 * from a one-shot AMap location fix, which needs the fine-location permission first. Both sources
 * write the same space-separated form into addressEditCity. Save checks the fields, fills the
 * inherited baseMap and sends it encrypted; on success it returns RESULT_OK and finishes.
 */
package com.telneno.citymall.activity.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.List;

/**
 * Implements AMapLocationListener so that initLocation can register the activity itself as the
 * callback of the location client.
 */
public class AddressCreateActivity extends BaseAddressActivity implements AMapLocationListener {

    /**
     * Filled in by AddressCreateActivity_ViewBinding from the activity_address_edit layout; the
     * region field is a TextView because the picker or the location fix fills it, not the
     * keyboard.
     */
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

    @Override
    protected int provideContentViewId() {
        // The edit screen uses the same layout, so both bindings look up the same view ids.
        return R.layout.activity_address_edit;
    }

    @Override
    protected String provideTitle() {
        return "新增收货地址";
    }

    @Override
    protected String provideButton() {
        // Empty label for the title-bar button; the edit screen returns a delete label here and
        // also supplies a click listener.
        return "";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        BarUtils.setStatusBarLightMode(this, true);
    }

    @OnClick({R.id.addressEditCity, R.id.addressEditLocation, R.id.addressEditSave, R.id.qingchuname, R.id.qingchuaddress})
    public void onViewClicked(View view) {
        // The click is ignored whenever ListenerUtils.checkDoubleClick returns false for this view
        // id; this check runs on top of the debouncing listener the binding attaches.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.addressEditLocation:
                initPermission();
                break;
            case R.id.addressEditSave:
                // Fields are checked in screen order and the first empty one stops the save with a
                // toast; the phone number has no emptiness check and is sent as typed after
                // trimming.
                String trueName = addressEditName.getText().toString().trim();
                if (TextUtils.isEmpty(trueName)) {
                    toast("请输入收货人");
                    return;
                }
                String tel = addressEditPhone.getText().toString().trim();
                tel = "" + tel;
                // Trimming here removes the trailing space the picker leaves, so no extra comma is
                // produced when spaces are replaced below.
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
                boolean isDefault = addressEditSwitch.isChecked();
                // baseMap is inherited and reused by every request this activity builds, so it is
                // cleared first to drop keys left from an earlier request.
                baseMap.clear();
                baseMap.put("trueName", trueName);
                baseMap.put("tel", tel);
                // Spaces become commas for the server: picker text "A B C " is trimmed to "A B C"
                // and sent as "A,B,C".
                baseMap.put("area", area.replace(" ", ","));
                baseMap.put("address", detail);
                // The switch maps to 2 when on and 1 when off; the edit screen reads "2" back as
                // the checked state.
                baseMap.put("is_default", isDefault ? 2 : 1);
                // The whole map is sent as one encrypted "parameter" field, and the request is
                // tagged with this activity.
                OkGo.<BlankResponse>post(Const.Url.SHOP_ADDRESS_ADD)
                        .tag(this)
                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                        .execute(new JsonCallback<BlankResponse>(activity) {
                            @Override
                            public void onCodeSuccess(BlankResponse response) {
                                AddressCreateActivity.this.toast(response.message);
                                AddressCreateActivity.this.setResult(Activity.RESULT_OK, new Intent());
                                AddressCreateActivity.this.finish();
                            }
                        });
                break;
            case R.id.addressEditCity:
                // The picker opens only once the inherited region data has finished loading; until
                // then the tap does nothing.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.qingchuname:
                // The two clear buttons empty only the name and detail fields; the phone and
                // region keep their values.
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
        // On confirm, options1, option2 and options3 are the chosen indexes in each column; the
        // second list is found by the first index and the third by the first two, matching the
        // nested lists given to setPicker.
        OptionsPickerView pickerView = getPickerView((options1, option2, options3, v) -> {
            List<CitySelectBean> options1Items = AddressCreateActivity.this.options1Items;
            List<CitySelectBean> options2Items = AddressCreateActivity.this.options2Items.get(options1);
            List<CitySelectBean> options3Items = AddressCreateActivity.this.options3Items.get(options1).get(option2);
            // Each level adds its name plus a space, and null or empty levels are skipped; picking
            // indexes 0, 1, 2 gives "Name0 Name1 Name2 " with a trailing space that the save step
            // trims.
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
            String address = aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict();
            //将定位信息显示在地址框中
            addressEditCity.setText(address);
        }
    }

    /**
     * Asks for fine location. The fix starts only once the permission is granted; a refusal shows
     * a toast and opens the app's settings screen so the user can grant it there.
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
     * Builds a single high-accuracy request that may use a cached fix.
     */
    private void initLocation() {
        AMapLocationClientOption option = new AMapLocationClientOption();
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置是否开启缓存
        option.setLocationCacheEnable(true);
//设置为单次定位
        option.setOnceLocation(true);
        // Address fields are requested because onLocationChanged reads province, city and district
        // from the result.
        option.setNeedAddress(true);
//初始化定位
        if (mLocationClient != null) {
            // A repeated locate tap stops and destroys the earlier client before creating a new
            // one, so only one client delivers callbacks.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
//设置定位参数和回调监听
        mLocationClient.setLocationOption(option);
        // The activity is the listener, so results arrive in onLocationChanged.
        mLocationClient.setLocationListener(this);
//启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if location was ever started, hence the null check; it is stopped
        // and destroyed along with the activity.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null; this screen builds its requests directly with OkGo.
        return null;
    }
}
