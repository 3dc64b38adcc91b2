/*
 * Collects the store part of a shop registration and submits it. It combines that with the
 * application object passed in from the previous screen. Picked images are uploaded first, and the
 * returned server paths are written into two request objects: `applyResp` holds the applicant and
 * brand data, and `storeResp` holds the store data. Category and brand qualification choices come
 * from server lists shown in pickers, and the expiry date comes from a date picker. On "next", the
 * fields are checked in form order, both objects are wrapped and sent encrypted, and a successful
 * reply opens the registration state screen with the new shop id.
 */
package com.telneno.citymall.activity.shop;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.WebViewActivity;
import com.telneno.citymall.adapter.GridImageNewAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.IdBean;
import com.telneno.citymall.bean.ProductCategoryBeen;
import com.telneno.citymall.bean.ShopConfigBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.network.Resp.ShopApplyResp;
import com.telneno.citymall.network.Resp.ShopInfoResp;
import com.telneno.citymall.network.Resp.ShopStoreResp;
import com.telneno.citymall.utils.GeneralUtil;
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
import java.util.ArrayList;
import java.util.List;

public class ShopStoreInfoActivity extends BaseActivity {

    @BindView(R.id.shopStoreLogo)
    ImageView shopStoreLogo;
    @BindView(R.id.shopStoreName)
    EditText shopStoreName;
    @BindView(R.id.shopStoreNaeNum)
    TextView shopStoreNaeNum;
    @BindView(R.id.shopStoreShName)
    EditText shopStoreShName;
    @BindView(R.id.shopStoreShPhone)
    EditText shopStoreShPhone;
    @BindView(R.id.shopStoreType)
    TextView shopStoreType;
    @BindView(R.id.shopStoreShAddress)
    EditText shopStoreShAddress;
    @BindView(R.id.shopStoreHyzz)
    RecyclerView shopStoreHyzz;
    @BindView(R.id.shopStoreSbId)
    EditText shopStoreSbId;
    @BindView(R.id.shopStoreSbZh)
    EditText shopStoreSbZh;
    @BindView(R.id.shopStoreSbEg)
    EditText shopStoreSbEg;
    @BindView(R.id.shopStoreSbZz)
    TextView shopStoreSbZz;
    @BindView(R.id.shopStoreSbTime)
    TextView shopStoreSbTime;
    @BindView(R.id.shopStoreSbImg)
    RecyclerView shopStoreSbImg;
    @BindView(R.id.shopStoreSbBox)
    CheckBox shopStoreSbBox;
    @BindView(R.id.shopStoreManName)
    EditText shopStoreManName;
    @BindView(R.id.shopStoreManPhone)
    EditText shopStoreManPhone;
    @BindView(R.id.shopStoreXyText)
    TextView shopStoreXyText;
    @BindView(R.id.shopStoreXyBox)
    CheckBox shopStoreXyBox;
    @BindView(R.id.shopRgtTopImg2)
    ImageView shopRgtTopImg2;
    @BindView(R.id.shopRgtTopText2)
    TextView shopRgtTopText2;

    /**
     * Application data received through the intent extras in `initAllMembersView`. This screen
     * adds the brand fields, the admin contact and both uploaded picture path lists to it before
     * submitting.
     */
    private ShopApplyResp applyResp;
    /**
     * Store data built only on this screen: logo path, category id, name and after-sale contact.
     * It starts empty, so the submit checks for logo and category fail until the user picks them.
     */
    private ShopStoreResp storeResp;
    private GridImageNewAdapter bizCertAdapter;
    private GridImageNewAdapter brandRegistAdapter;
    /**
     * Local picks shown by `bizCertAdapter`. Entries are added and removed together with
     * `applyResp.getBiz_cert_pic()`, so the same index refers to the same image in both lists.
     */
    private List<LocalMedia> bizCertPicMedia = new ArrayList<>();
    /**
     * Local picks shown by `brandRegistAdapter`, kept index-aligned with
     * `applyResp.getBrand_regist_pic()` in the same way.
     */
    private List<LocalMedia> brandRegistPicMedia = new ArrayList<>();

    @Override
    protected String provideTitle() {
        return "店铺信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_store;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        shopRgtTopImg2.setImageResource(R.mipmap.icon_shop_register_top_blue);
        shopRgtTopText2.setTextColor(getResources().getColor(R.color.c33));

        initTextViewSpan();

        // Precondition: the launching intent must carry extras with a serializable `ShopApplyResp`
        // under this key. `getExtras()` is dereferenced directly, and every later `applyResp` call
        // assumes the object exists.
        applyResp = (ShopApplyResp) getIntent().getExtras().getSerializable("ShopApplyResp");
        storeResp = new ShopStoreResp();

        // A checked box hides the expiry date row. The same state makes submit skip the date check
        // and send brand_date_type 10 instead of 1.
        shopStoreSbBox.setOnCheckedChangeListener((buttonView, isChecked) -> shopStoreSbTime.setVisibility(isChecked ? View.GONE : View.VISIBLE));

        shopStoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Updates the counter label after each edit as length over 30. For example, 12 typed
            // characters show "12/30", and an empty field shows "0/30".
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    shopStoreNaeNum.setText("0/30");
                } else {
                    shopStoreNaeNum.setText(s.length() + "/30");
                }
            }
        });

        initImgAdapter();
    }

    /**
     * Builds the two five-slot image grids, one for the qualification images and one for the
     * trademark registration certificate. Both follow the same flow: pick one image, upload it,
     * then record the server path and the local media together.
     */
    private void initImgAdapter() {
        bizCertAdapter = new GridImageNewAdapter(this, bizCertPicMedia, new GridImageNewAdapter.ImageGridListener() {
            @Override
            public void onItemClick(int position) {
                // When the double-click check returns false, the tap is dropped, so a quick repeat
                // does not open the preview twice.
                if (!ListenerUtils.checkDoubleClick(position)) {
                    return;
                }
                PictureSelector.create(activity).externalPicturePreview(position, bizCertPicMedia, 0);
            }

            @Override
            public void onAddPicClick() {
                // Each pick allows exactly one compressed image, and the grid's limit of five is
                // reached by repeated picks.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // A missing result, or one with any count other than one, is
                                // ignored and nothing is uploaded.
                                if (null == result || result.size() != 1) {
                                    return;
                                }

                                // Lists are changed only inside the upload callback, after a path
                                // is returned. An image whose upload yields no path is therefore
                                // never shown or sent, and the two lists stay the same length.
                                OkGoInfoManager.getInstance().fileUpLoad(result.get(0), path -> {
                                    applyResp.getBiz_cert_pic().add(path);
                                    bizCertPicMedia.add(result.get(0));
                                    bizCertAdapter.notifyDataSetChanged();
                                });
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void onDelClick(int position) {
                // Removes the same index from the server path list and the local media list. This
                // relies on both lists having been filled in the same order by the upload
                // callback.
                applyResp.getBiz_cert_pic().remove(position);
                bizCertPicMedia.remove(position);
                bizCertAdapter.notifyDataSetChanged();
            }
        });
        bizCertAdapter.setDefaultAdd(R.mipmap.bg_shop_logo_add);
        // Caps the grid at five images.
        bizCertAdapter.setSelectMax(5);
        shopStoreHyzz.setAdapter(bizCertAdapter);

        brandRegistAdapter = new GridImageNewAdapter(this, brandRegistPicMedia, new GridImageNewAdapter.ImageGridListener() {
            @Override
            public void onItemClick(int position) {
                if (!ListenerUtils.checkDoubleClick(position)) {
                    return;
                }
                PictureSelector.create(activity).externalPicturePreview(position, brandRegistPicMedia, 0);
            }

            @Override
            public void onAddPicClick() {
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (null == result || result.size() != 1) {
                                    return;
                                }

                                // Same upload-then-record order as the qualification grid. Here
                                // the path goes into the brand registration list, which submit
                                // requires to be non-empty.
                                OkGoInfoManager.getInstance().fileUpLoad(result.get(0), path -> {
                                    applyResp.getBrand_regist_pic().add(path);
                                    brandRegistPicMedia.add(result.get(0));
                                    brandRegistAdapter.notifyDataSetChanged();
                                });
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void onDelClick(int position) {
                applyResp.getBrand_regist_pic().remove(position);
                brandRegistPicMedia.remove(position);
                brandRegistAdapter.notifyDataSetChanged();
            }
        });
        brandRegistAdapter.setDefaultAdd(R.mipmap.bg_shop_logo_add);
        brandRegistAdapter.setSelectMax(5);
        shopStoreSbImg.setAdapter(brandRegistAdapter);
    }

    /**
     * Makes each bracketed agreement title in the consent sentence a separate tappable link. Each
     * link opens `WebViewActivity` with that agreement's page URL and title.
     */
    private void initTextViewSpan() {
        String str = "开店入驻时的条款签署：《平台入驻服务协议》《隐私权政策》《法律声明》《消费者保障服务协议》";
        SpannableStringBuilder span = new SpannableStringBuilder(str);

        // `LinkMovementMethod` is what sends touches to the `ClickableSpan`s. Without it, the text
        // renders but the titles do not respond.
        shopStoreXyText.setMovementMethod(LinkMovementMethod.getInstance());

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // `baseBundle` is shared across the activity, so it is cleared first to keep keys
                // from an earlier launch out of this intent.
                baseBundle.clear();
                baseBundle.putString("url", "https://api.shop-portal.example/api.php/Detail/shopProtocol?type=1");
                baseBundle.putString("title", "《平台入驻服务协议》");
                startActivity(new Intent(context, WebViewActivity.class).putExtras(baseBundle));
            }

            // Only sets the colour. Because the default drawing is not called, the link shows the
            // green colour without the usual underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.shop_green));
            }
        }, 11, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                baseBundle.clear();
                baseBundle.putString("url", "https://api.shop-portal.example/api.php/Detail/shopProtocol?type=2");
                baseBundle.putString("title", "《隐私权政策》");
                startActivity(new Intent(context, WebViewActivity.class).putExtras(baseBundle));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.shop_green));
            }
        }, 21, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                baseBundle.clear();
                baseBundle.putString("url", "https://api.shop-portal.example/api.php/Detail/shopProtocol?type=3");
                baseBundle.putString("title", "《法律声明》");
                startActivity(new Intent(context, WebViewActivity.class).putExtras(baseBundle));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.shop_green));
            }
        }, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                baseBundle.clear();
                baseBundle.putString("url", "https://api.shop-portal.example/api.php/Detail/shopProtocol?type=4");
                baseBundle.putString("title", "《消费者保障服务协议》");
                startActivity(new Intent(context, WebViewActivity.class).putExtras(baseBundle));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.shop_green));
            }
        }, 34, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        shopStoreXyText.setText(span);
    }

    /**
     * Handles the logo, category, brand qualification, expiry date and next buttons. The
     * double-click check runs first for all of them, keyed by view id.
     */
    @OnClick({R.id.shopStoreLogo, R.id.shopStoreType, R.id.shopStoreSbZz, R.id.shopStoreSbTime, R.id.shopStoreNext, R.id.shopStoreSb})
    public void onViewClicked(View view) {
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.shopStoreLogo:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (null == result || result.size() != 1) {
                                    return;
                                }

                                // The logo path is stored only after the upload returns. The
                                // compressed local file is then shown with corner radius 3, so the
                                // preview matches what was sent.
                                OkGoInfoManager.getInstance().fileUpLoad(result.get(0), path -> {
                                    storeResp.setLogo(path);
                                    GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(), shopStoreLogo, 3);
                                });
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.shopStoreType:
                // Hides the keyboard so it does not cover the picker that opens when the category
                // list arrives.
                KeyboardUtils.hideSoftInput(activity);
                OkGo.<BaseResponse<List<ProductCategoryBeen>>>post(Const.Url.CATEGORY)
                        .tag(this)
                        .execute(new JsonCallback<BaseResponse<List<ProductCategoryBeen>>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<List<ProductCategoryBeen>> response) {
                                // With no data in the reply, no picker is shown. The category
                                // stays unset and submit keeps asking for it.
                                if (response.data != null) {
                                    new ConditionPickerBuilder<>(ShopStoreInfoActivity.this, response.data, (options, bean) -> {
                                        // The id is stored as a string because submit tests it
                                        // with `TextUtils.isEmpty`.
                                        storeResp.setCategory_id(bean.getId() + "");
                                        shopStoreType.setText(bean.getTitle());
                                    }).setSubmitColor(R.color.shop_green).setCancelColor(R.color.text_second).build().show();
                                }
                            }
                        });
                break;
            case R.id.shopStoreSbTime:
                showTimePicker();
                break;
            case R.id.shopStoreSbZz:
                OkGo.<BaseResponse<ShopConfigBean>>get(Const.Url.SHOP_CONFIG)
                        .tag(this)
                        .execute(new JsonCallback<BaseResponse<ShopConfigBean>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<ShopConfigBean> response) {
                                if (response.data != null) {
                                    // The picker lists the brand category types from the shop
                                    // config reply. The chosen item's value goes into `applyResp`
                                    // and its name into the label.
                                    List<ShopConfigBean.BrandCatTypeBean> brand_cat_type = response.data.getBrand_cat_type();
                                    new ConditionPickerBuilder<>(ShopStoreInfoActivity.this, brand_cat_type, (options, bean) -> {
                                        // Submit treats a value of 0 as "not chosen", so a
                                        // selectable item with value 0 could never pass
                                        // validation.
                                        applyResp.setBrand_cate_type(bean.getValue());
                                        shopStoreSbZz.setText(bean.getName());
                                    }).setSubmitColor(R.color.shop_green).setCancelColor(R.color.text_second).build().show();
                                }
                            }
                        });
                break;
            case R.id.shopStoreNext:
                // Checks stop at the first failure in form order: logo, name, category, trademark
                // number, expiry date, brand qualification, certificate images, admin name,
                // after-sale name, phone and address, then agreement consent. Each failure shows a
                // toast and returns without sending anything.
                if (TextUtils.isEmpty(storeResp.getLogo())) {
                    toast("请上传店铺logo");
                    return;
                }
                String name = this.shopStoreName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    toast("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(storeResp.getCategory_id())) {
                    toast("请选择一级类目");
                    return;
                }
                String brandCode = this.shopStoreSbId.getText().toString();
                if (TextUtils.isEmpty(brandCode)) {
                    toast("请输入商标注册号");
                    return;
                }
                // The Chinese and English brand names are not validated and are sent even when
                // empty.
                String zhName = this.shopStoreSbZh.getText().toString();
                String enName = this.shopStoreSbEg.getText().toString();

                // The expiry date is required only when the long-term box is unchecked. The date
                // is read from `applyResp`, where `showTimePicker` stores it, and not from the
                // label.
                if (!shopStoreSbBox.isChecked()) {
                    if (TextUtils.isEmpty(applyResp.getBrand_date())) {
                        toast("请选择商标有效期");
                        return;
                    }
                }

                if (applyResp.getBrand_cate_type() == 0) {
                    toast("请选择品牌资质");
                    return;
                }

                // Only the trademark certificate list must be non-empty. The qualification image
                // grid may be left empty.
                if (applyResp.getBrand_regist_pic().size() == 0) {
                    toast("请上传商标注册证书");
                    return;
                }

                String manName = shopStoreManName.getText().toString();
                if (TextUtils.isEmpty(manName)) {
                    toast("请输入管理人姓名");
                    return;
                }
                // The admin phone is optional. The empty-string prefix yields a String even for an
                // empty field.
                String manPhone = "" + shopStoreManPhone.getText().toString();

                String shName = shopStoreShName.getText().toString();
                if (TextUtils.isEmpty(shName)) {
                    toast("请输入售后负责人姓名");
                    return;
                }
                String shPhone = shopStoreShPhone.getText().toString();
                if (TextUtils.isEmpty(shPhone)) {
                    toast("售后电话");
                    return;
                }
                String shAddress = shopStoreShAddress.getText().toString();
                if (TextUtils.isEmpty(shAddress)) {
                    toast("请输入售后地址");
                    return;
                }

                if (!shopStoreXyBox.isChecked()) {
                    toast("请先阅读并同意店铺服务协议");
                    return;
                }

                // All fields are copied into the two request objects only after every check has
                // passed, so a failed check leaves them unchanged from earlier picks.
                applyResp.setBrand_code(brandCode);
                applyResp.setBrand_zh_name(zhName);
                applyResp.setBrand_en_name(enName);
                // 10 marks the long-term option from the checkbox, and 1 marks a dated expiry.
                applyResp.setBrand_date_type(shopStoreSbBox.isChecked() ? 10 : 1);
                applyResp.setAdmin_phone(manPhone);
                applyResp.setAdmin_name(manName);

                storeResp.setAftersale_linkman(shName);
                storeResp.setAftersale_addr(shAddress);
                storeResp.setAftersale_tel(shPhone);
                storeResp.setName(name);

                // Both objects are combined and sent as one encrypted value under the single form
                // key "parameter".
                ShopInfoResp shopInfoResp = new ShopInfoResp(applyResp, storeResp);
                OkGo.<BaseResponse<IdBean>>post(Const.Url.SHOP_APPLY)
                        .tag(this)
                        .params("parameter", GeneralUtil.encryptParams(shopInfoResp))
                        .execute(new JsonCallback<BaseResponse<IdBean>>(activity) {
                            @Override
                            public void onCodeSuccess(BaseResponse<IdBean> response) {
                                // Navigation happens only when the reply carries an id. Otherwise
                                // the user stays on this screen with the form intact.
                                if (null != response.data) {
                                    baseBundle.clear();
                                    // Opens the state screen with state "1" and the new shop id.
                                    // `finish()` then removes this form from the back stack.
                                    baseBundle.putString("ShopState", "1");
                                    baseBundle.putString("ShopId", response.data.getId());
                                    startActivity(ShopRegisterStateActivity.class, baseBundle);
                                    finish();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Hides the keyboard, opens the date picker and formats the chosen date as year-month-day with
     * a four-digit year and two-digit month and day. The same string is shown in the label and
     * saved as the brand date that submit checks.
     */
    private void showTimePicker() {
        KeyboardUtils.hideSoftInput(activity);
        getTimePicker((date, v) -> {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = dateFormat.format(date);
            shopStoreSbTime.setText(dateStr);
            applyResp.setBrand_date(dateStr);
        }).show();
    }
}
