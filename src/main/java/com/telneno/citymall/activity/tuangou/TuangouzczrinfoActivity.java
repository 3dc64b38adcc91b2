/*
 * Payment screen where the user uploads one proof-of-payment image and enters an asset quantity,
 * then submits both to create an order. On start, initAllMembersView sets up the status bar and
 * calls getConfig, which fills the title and amount headers from the server. Tapping the image
 * picks and uploads one picture and stores the server's returned string in pricest. The confirm
 * tap needs pricest and a quantity, posts them, and on success opens the new order's URL in an
 * external viewer and closes this screen. The toolbar button opens ZczrmingxiActivity.
 */
package com.telneno.citymall.activity.tuangou;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.TuangouchongzhiMx;
import com.telneno.citymall.bean.ZczfZFBean;
import com.telneno.citymall.bean.Zczforder;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuangouzczrinfoActivity extends BaseActivity {
    @BindView(R.id.uppay_img)
    ImageView uppay_img;
    /**
     * String handed back by the upload callback for the chosen proof image; it stays null until an
     * upload completes, so the confirm tap refuses to submit before then.
     */
    String pricest;
    @BindView(R.id.et_renshuliang)
    EditText et_renshuliang;
    /**
     * Last configuration loaded by getConfig; it is only replaced when the response carries
     * non-null data.
     */
    ZczfZFBean zczfZFBean;
    @BindView(R.id.title_zf)
    TextView title_zf;
    @BindView(R.id.title_qian)
    TextView title_qian;
    /**
     * Order id that getList sends with its request.
     */
    String orderid;
    /**
     * Looked up by hand with findViewById in initAllMembersView rather than bound by annotation,
     * so it exists only after that call.
     */
    TextView textView;
    @Override
    protected String provideTitle() {
        return "支付";
    }

    @Override
    protected String provideButton() {
        return "支付记录";
    }

    @Override
    protected void initAllMembersView() {
        // Light mode gives the status bar dark icons, so they stay visible over a light page
        // header.
        BarUtils.setStatusBarLightMode(this, true);
        textView = findViewById(R.id.dengjitv);
        // Loads the header text as soon as the views exist; the request runs asynchronously and
        // the headers stay at their layout text until it answers.
        getConfig();
    }

    /**
     * Requests a single record (page 1, page size 1) for orderid, sending the map through
     * GeneralUtil.encryptParams as one "parameter" field.
     */
    public void getList() {
        // baseMap is inherited and shared between requests, so it is cleared first to stop keys
        // from an earlier call being sent again.
        baseMap.clear();
        baseMap.put("page", "1");
        baseMap.put("pagesize", "1");
        baseMap.put("orderid", orderid);

        // tag(this) ties the request to this activity so OkGo can cancel it by that tag.
        OkGo.<BaseResponse<TuangouchongzhiMx>>post(Const.Url.USER_TECHCONFIGorder)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<TuangouchongzhiMx>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouchongzhiMx> response) {
                        response.data.getDatas();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success and after failure, so the loading dialog is
                        // hidden either way.
                        hideDyDialog();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tuangouzczr;
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The toolbar button labelled in provideButton opens the payment records screen.
        return v -> {
            startActivity(ZczrmingxiActivity.class);
        };
    }

    /**
     * Posts with no parameters; on success it copies the title and amount into the two header
     * views.
     */
    public void getConfig() {
        OkGo.<BaseResponse<ZczfZFBean>>post(Const.Url.USER_TECHCONFIG)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<ZczfZFBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<ZczfZFBean> response) {
                        if (response.data != null) {
                            zczfZFBean = response.data;
                            // Concatenating with "" turns any value into text, so a null title is
                            // shown as the word "null" instead of throwing.
                            title_zf.setText("" + zczfZFBean.getTitle());
                            title_qian.setText("" + zczfZFBean.getAmt());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @OnClick({ R.id.pupAttrConfirm, R.id.uppay_img})
    public void onViewClicked(View view) {
        // When ListenerUtils.checkDoubleClick rejects this view id, the tap is dropped, so fast
        // repeat taps do not open two pickers or send two orders.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {

            case R.id.uppay_img:
                // Gallery limited to images, with compression on and at most one pick.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Acts only on exactly one picked image; an empty or cancelled
                                // pick leaves pricest and the preview as they were.
                                if (result != null && result.size() == 1) {
                                    OkGoInfoManager.getInstance().fileUpLoad(result.get(0), s -> {
                                        pricest = s;
                                        // The preview is drawn from the compressed local path,
                                        // which exists because isCompress(true) was set, with a
                                        // corner radius of 3.
                                        GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(), uppay_img, 3);
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.pupAttrConfirm:
                // Checks run in order: proof image first, then quantity, and each failure shows a
                // toast and stops without a request.
                if (StringUtil.isEmpty(pricest)) {
                    toast("请先提交支付凭证");
                    return;
                }
                // Prefixing "" converts the Editable to a String, so an empty field gives "" and
                // fails the check.
                if (StringUtil.isEmpty("" + et_renshuliang.getText())) {
                    toast("请输入资产数量");
                    return;
                }
                // A new local map is used instead of baseMap, so the shared map is left untouched.
                Map<String, String> map = new HashMap<>();
                map.put("means_num", "" + et_renshuliang.getText());
                map.put("means_img", pricest);
                OkGo.<BaseResponse<Zczforder>>post(Const.Url.USER_TECHCONFIGorderRESERVE)
                        .tag(this)
                        .params("parameter", GeneralUtil.encryptParams(map))
                        .execute(new JsonCallback<BaseResponse<Zczforder>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<Zczforder> response) {
                                if (response.data != null) {

                                    // Open the created order's page in an external viewer
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    // The order page is the TEACORDERL base plus an id query; for
                                    // example, id 57 gives the base followed by "?id=57".
                                    Uri url = Uri.parse(Const.Url.TEACORDERL + "?id=" + response.data.getId());
                                    intent.setData(url);
                                    startActivity(intent);
                                    // Closing after the viewer starts means Back does not return
                                    // to the filled-in form.
                                    finish();
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
