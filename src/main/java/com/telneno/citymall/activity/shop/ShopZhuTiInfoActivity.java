/*
 * Collects the company and operator details of a shop application, the step before
 * ShopStoreInfoActivity. Image picks, date picks, region picks and the ID-country choice each
 * write straight into one shared ShopApplyResp held by the activity. Typed text is read only when
 * the next button is pressed. At that point a fixed chain of checks runs, the remaining fields are
 * copied in, and the object is passed on to the next screen in a bundle. The two checkboxes decide
 * both whether a date field is shown and whether a date is required.
 */
package com.telneno.citymall.activity.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseAddressActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.CitySelectBean;
import com.telneno.citymall.bean.ShopConfigBean;
import com.telneno.citymall.listener.OnConditionSelectListener;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.network.Resp.ShopApplyResp;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.widget.ConditionPickerBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Screen for the company and operator step; view fields are filled by ButterKnife from the ids in
 * the annotations.
 */
public class ShopZhuTiInfoActivity extends BaseAddressActivity {

    @BindView(R.id.shopRgtTopImg1)
    ImageView shopRgtTopImg1;
    @BindView(R.id.shopRgtTopText1)
    TextView shopRgtTopText1;
    @BindView(R.id.shopZtZhizhao)
    ImageView shopZtZhizhao;
    @BindView(R.id.shopZtName)
    EditText shopZtName;
    @BindView(R.id.shopZtId)
    EditText shopZtId;
    @BindView(R.id.shopZtTime)
    TextView shopZtTime;
    @BindView(R.id.shopZtTimeBox)
    CheckBox shopZtTimeBox;
    @BindView(R.id.shopZtGsd)
    TextView shopZtGsd;
    @BindView(R.id.shopZtImg0)
    ImageView shopZtImg0;
    @BindView(R.id.shopZtImg1)
    ImageView shopZtImg1;
    @BindView(R.id.shopZtManName)
    EditText shopZtManName;
    @BindView(R.id.shopZtManId)
    EditText shopZtManId;
    @BindView(R.id.shopZtManIdTime)
    TextView shopZtManIdTime;
    @BindView(R.id.shopZtCardBox)
    CheckBox shopZtCardBox;
    @BindView(R.id.shopZtAddress)
    TextView shopZtAddress;

    /**
     * Accumulates every value gathered on this screen; created in initAllMembersView and filled in
     * piece by piece by callbacks until it is sent onward.
     */
    private ShopApplyResp applyResp;

    /**
     * No presenter is used; network calls are made directly from this activity.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_zhuti;
    }

    @Override
    protected String provideTitle() {
        return "主体信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Runs after the base class setup, then highlights the step indicator and prepares state
     * before any click can reach onViewClicked.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        BarUtils.setStatusBarLightMode(this, true);
        shopRgtTopImg1.setImageResource(R.mipmap.icon_shop_register_top_blue);
        shopRgtTopText1.setTextColor(getResources().getColor(R.color.white));
        // Must exist before any picker or upload callback fires, since they all write into it
        // without a null check.
        applyResp = new ShopApplyResp();
        // A checked box hides its date field, and the next-button checks then skip that date, e.g.
        // a checked licence box means no licence start date is needed.
        shopZtTimeBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            shopZtTime.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
        shopZtCardBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            shopZtManIdTime.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * One handler for every clickable view, with the case chosen by view id; the next-button case
     * checks the inputs and moves to the next screen.
     */
    @OnClick({R.id.shopZtZhizhao, R.id.shopZtTime, R.id.shopZtGsd, R.id.shopZtImg0, R.id.shopZtImg1, R.id.shopZtManIdTime, R.id.shopZtAddress, R.id.shopZtNext})
    public void onViewClicked(View view) {
        // A click that ListenerUtils rejects as a repeat on the same id is dropped before any
        // picker or check runs.
        if (!ListenerUtils.checkDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.shopZtZhizhao:
                // Opens the gallery limited to one compressed image; an empty pick or a cancel
                // leaves the earlier value untouched.
                PictureSelector
                        .create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Anything other than exactly one item is ignored, so no upload
                                // starts.
                                if (result != null && result.size() == 1) {
                                    // The URL is stored only in the upload callback, so until the
                                    // upload returns the licence URL is still empty and the next
                                    // button refuses to proceed; the preview shows the local
                                    // compressed file, not the uploaded one.
                                    OkGoInfoManager.getInstance().fileUpLoad(result.get(0), url -> {
                                        applyResp.setBiz_license_pic(url);
                                        GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(), shopZtZhizhao, 3);
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.shopZtTime:
                // Index 0 tells showTimePicker to fill the licence date fields.
                showTimePicker(0);
                break;
            case R.id.shopZtGsd:
                // Loads the country options from the server on every click rather than caching
                // them.
                showCountry();
                break;
            case R.id.shopZtImg0:
                PictureSelector
                        .create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() == 1) {
                                    OkGoInfoManager.getInstance().fileUpLoad(result.get(0), url -> {
                                        applyResp.setCorporate_idcard_frond(url);
                                        GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(), shopZtImg0, 3);
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.shopZtImg1:
                PictureSelector
                        .create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() == 1) {
                                    OkGoInfoManager.getInstance().fileUpLoad(result.get(0), url -> {
                                        applyResp.setCorporate_idcard_reverse(url);
                                        GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(), shopZtImg1, 3);
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.shopZtManIdTime:
                // Index 1 tells showTimePicker to fill the operator ID date fields.
                showTimePicker(1);
                break;
            case R.id.shopZtAddress:
                // The region picker opens only after the base class reports its region data as
                // loaded; before that the click does nothing.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            // Each check shows a toast and returns on the first failure, so the user is told about
            // one missing item at a time and nothing typed is copied in until all checks pass.
            case R.id.shopZtNext:
                if (TextUtils.isEmpty(applyResp.getBiz_license_pic())) {
                    toast("请上传营业执照照片");
                    return;
                }
                String shopZtNameStr = shopZtName.getText().toString();
                if (TextUtils.isEmpty(shopZtNameStr)) {
                    toast("请输入公司名称");
                    return;
                }
                String shopZtIdStr = shopZtId.getText().toString();
                if (TextUtils.isEmpty(shopZtIdStr)) {
                    toast("请输入统一社会信用代码");
                    return;
                }
                // The licence date is required only while the box is unchecked, matching the
                // visibility rule set in initAllMembersView.
                if (!shopZtTimeBox.isChecked() && TextUtils.isEmpty(applyResp.getBiz_license_start_date())) {
                    toast("请选择营业期限");
                    return;
                }
                if (TextUtils.isEmpty(applyResp.getCompany_district_id())) {
                    toast("请选择公司注册地址");
                    return;
                }
                // Zero is treated as no country chosen; showCountry replaces it with the chosen
                // entry's value.
                if (applyResp.getCorporate_idcountry() == 0) {
                    toast("请选择经营者身份归属地");
                    return;
                }
                if (TextUtils.isEmpty(applyResp.getCorporate_idcard_frond())) {
                    toast("请上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(applyResp.getCorporate_idcard_reverse())) {
                    toast("请上传身份证国徽面");
                    return;
                }
                String shopZtMaName = shopZtManName.getText().toString();
                if (TextUtils.isEmpty(shopZtMaName)) {
                    toast("请输入经营者姓名");
                    return;
                }
                String shopZtMaId = shopZtManId.getText().toString();
                // An empty ID fails this exact 18-character check too, so there is no separate
                // empty-text check.
                if (!RegexUtils.isIDCard18Exact(shopZtMaId)) {
                    toast("经营者身份证号不正确");
                    return;
                }
                if (!shopZtCardBox.isChecked() && TextUtils.isEmpty(applyResp.getManager_start_date())) {
                    toast("请选择证件有效期");
                    return;
                }
                // Each date type is 10 when its box is checked and 1 when it is not.
                applyResp.setBiz_license_date_type(shopZtTimeBox.isChecked() ? 10 : 1);
                applyResp.setManager_date_type(shopZtCardBox.isChecked() ? 10 : 1);
                applyResp.setCompany_name(shopZtNameStr);
                applyResp.setBiz_license_code(shopZtIdStr);
                applyResp.setManager_name(shopZtMaName);
                applyResp.setManager_card_number(shopZtMaId);
                // The shared base bundle is cleared first so extras from earlier navigation do not
                // travel along with the application.
                baseBundle.clear();
                baseBundle.putSerializable("ShopApplyResp", applyResp);
                startActivity(ShopStoreInfoActivity.class, baseBundle);
                // This screen is closed once the next one starts, so going back from the store
                // screen does not return here.
                finish();
                break;
        }
    }

    /**
     * Shows a three-level region picker over the base class lists and stores the id of the
     * lowest-level choice.
     */
    private void showPickerView() {
        KeyboardUtils.hideSoftInput(activity);
        // The three indices pick into nested lists: level two comes from options2Items at
        // options1, and level three from options3Items at options1 then options2.
        OptionsPickerView pvOptions = getPickerView((options1, options2, options3, v) -> {
            List options1Item = options1Items;
            List options2Item = options2Items.get(options1);
            List options3Item = options3Items.get(options1).get(options2);
            // Builds the label from each non-empty level, every name followed by a space, e.g.
            // three levels give "A B C " with a trailing space; an empty level adds nothing.
            String opStr = "";
            if (options1Item != null && options1Item.size() > 0) {
                opStr = opStr + ((CitySelectBean) options1Item.get(options1)).getPickerViewText() + " ";
            }
            if (options2Item != null && options2Item.size() > 0) {
                opStr = opStr + ((CitySelectBean) options2Item.get(options2)).getPickerViewText() + " ";
            }
            if (options3Item != null && options3Item.size() > 0) {
                opStr = opStr + ((CitySelectBean) options3Item.get(options3)).getPickerViewText() + " ";
            }
            // Only the level-three id is stored, taken from the same nested position as the
            // label's last part.
            applyResp.setCompany_district_id(options3Items.get(options1).get(options2).get(options3).getId());
            shopZtAddress.setText(opStr);
        });
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Fetches the shop config and shows a picker of its ID-country options; the chosen value goes
     * into the application and its name into the view.
     */
    private void showCountry() {
        KeyboardUtils.hideSoftInput(activity);
        // The request is tagged with this activity, so OkGo can find it by that tag.
        OkGo.<BaseResponse<ShopConfigBean>>get(Const.Url.SHOP_CONFIG)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<ShopConfigBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<ShopConfigBean> data) {
                        ShopConfigBean response = data.data;
                        // With no data in the response the picker is never shown and the click has
                        // no visible effect.
                        if (response != null) {
                            List config_id_country = response.getId_country();
                            new ConditionPickerBuilder<>(ShopZhuTiInfoActivity.this,
                                    config_id_country,
                                    (OnConditionSelectListener<ShopConfigBean.IdCountryBean>) (position, entity) -> {
                                        // Stores the entry's value, which the next-button check
                                        // requires to be non-zero, and shows its name.
                                        applyResp.setCorporate_idcountry(entity.getValue());
                                        shopZtGsd.setText(entity.getName());
                                    })
                                    .setSubmitColor(R.color.shop_green)
                                    .setCancelColor(R.color.text_second)
                                    .build()
                                    .show();
                        }
                    }
                });
    }

    /**
     * Picks a date and writes it to the licence fields when type is 0 or to the operator ID fields
     * when type is 1; any other type writes nothing.
     */
    private void showTimePicker(int type) {
        KeyboardUtils.hideSoftInput(activity);
        getTimePicker((date, v) -> {
            // Formats as a four-digit year, two-digit month and two-digit day joined by hyphens.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = format.format(date);
            // For each type, the start and end fields both receive the same formatted date.
            switch (type) {
                case 0:
                    shopZtTime.setText(dateStr);
                    applyResp.setBiz_license_start_date(dateStr);
                    applyResp.setBiz_license_end_date(dateStr);
                    break;
                case 1:
                    shopZtManIdTime.setText(dateStr);
                    applyResp.setManager_start_date(dateStr);
                    applyResp.setManager_end_date(dateStr);
                    break;
            }
        }).show();
    }

}
