/*
 * Runs a real-name verification screen. It prefills the name and ID number from UserInfo, lets the
 * user pick and upload front, back and student card images, and posts the trimmed name and number
 * to CERTV3, caching them and closing on a 200 reply. A payment dialog creates a certification
 * order with the chosen method and passes the returned data to Alipay or WeChat Pay. A liveness
 * result arriving with request code 999 is reported to CERT_CERT for codes 1000 and 2006. Every
 * request reuses the inherited baseMap, and a RealSuccessEven posted on EventBus closes the
 * screen.
 */
package com.telneno.citymall.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.PayBean;
import com.telneno.citymall.bean.RealBean;
import com.telneno.citymall.bean.StateBean;
import com.telneno.citymall.even.RealSuccessEven;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.pay.wx.WxPay;
import com.telneno.citymall.pay.zfb.ZfbPay;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.widget.ResizableImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameActivity extends BaseActivity {
    @BindView(R.id.et_city_name)
    EditText mEtName;
    @BindView(R.id.et_city_id)
    EditText mEtNId;
    @BindView(R.id.realNameAddress)
    TextView realNameAddress;
    @BindView(R.id.etCityStuIdLayout)
    LinearLayout etCityStuIdLayout;
    @BindView(R.id.et_city_stuId)
    EditText et_city_stuId;
    @BindView(R.id.realNamePaPerTextStu)
    TextView realNamePaPerTextStu;
    @BindView(R.id.realNamePaPerStu)
    ResizableImageView realNamePaPerStu;
    @BindView(R.id.realNamePaPerStuLayout)
    LinearLayout realNamePaPerStuLayout;
    @BindView(R.id.realNamePaperTag)
    TextView realNamePaperTag;
    @BindView(R.id.realNamePaPerText1)
    TextView realNamePaPerText1;
    @BindView(R.id.realNamePaPerFront)
    ResizableImageView realNamePaPerFront;
    @BindView(R.id.realNamePaPerText2)
    TextView realNamePaPerText2;
    @BindView(R.id.realNamePaPerObserve)
    ResizableImageView realNamePaPerObserve;
    @BindView(R.id.realNamePaPerLayout)
    LinearLayout realNamePaPerLayout;

    /**
     * Server URLs of the uploaded front, back and student card images; each is set only in its
     * upload callback and stays null until that upload returns.
     */
    private String card_frond;
    private String card_reverse;
    private String student_card;
    private String stuCardNum;
    /**
     * Pay method sent to CERT_CREATE; the dialog rows set it to "1" or "2", and showPayPop resets
     * it to "1" each time the dialog opens.
     */
    String payType="1";

    @Override
    protected int provideContentViewId() {
        return R.layout.real_name_activity;
    }

    @Override
    protected void initAllMembersView() {
        // Registers for RealSuccessEven so realSuccess can close this screen; EventBus needs the
        // public @Subscribe method below to accept the registration.
        EventBus.getDefault().register(this);
        // Prefills from the cached user profile, so the name and number saved after an earlier
        // success appear again.
        mEtName.setText(UserInfo.getInstance().getRealname());
        mEtNId.setText(UserInfo.getInstance().getIdCard());
        mEtNId.setHint("请输入您的身份证号");
        // Sets the number label, both upload prompts and the front and back placeholder images.
        realNamePaperTag.setText("身份证号");
        realNamePaPerText1.setText("请上传身份证正面");
        realNamePaPerText2.setText("请上传身份证反面");
        realNamePaPerFront.setImageResource(R.mipmap.icon_real_paper4);
        realNamePaPerObserve.setImageResource(R.mipmap.icon_real_paper5);
    }

    /**
     * Runs on the main thread because it finishes the activity; any posted RealSuccessEven closes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realSuccess(RealSuccessEven real) {
        finish();

    }

    @Override
    protected String provideTitle() {
        return "实名认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.bt_ok, R.id.realNamePaPerFront, R.id.realNamePaPerObserve,R.id.realNamePaPerStu,R.id.real_name_ok})
    public void onViewClicked(View view) {
        // Drops a tap on the same view that ListenerUtils counts as a double click, for the submit
        // button and the image pickers alike.
        if(!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.bt_ok:
                // Both fields are trimmed before the checks, so a name of three spaces becomes ""
                // and shows the name prompt without sending a request.
                String name = mEtName.getText().toString().trim();
                String num = mEtNId.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toast("请输入您的姓名");
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    toast("请输入您的证件号码");
                    return;
                }
                getCertPayPrice();
                break;
            case R.id.realNamePaPerFront:
                // Opens the gallery for one compressed image. A result of exactly one file is
                // uploaded, and the upload callback stores the returned URL in card_frond, hides
                // the prompt and shows the local compressed file rounded with radius 5.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {

                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // A null or empty result skips the upload. The preview uses the
                                // compressed local path, not the uploaded URL.
                                if(result!=null&&result.size()==1){
                                    OkGoInfoManager.getInstance().fileUpLoad(result.get(0), url -> {
                                        card_frond = url;
                                        realNamePaPerText1.setVisibility(View.INVISIBLE);
                                        GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(),realNamePaPerFront,5);
                                    });
                                }
                            }

                            // Cancelling the picker keeps any earlier URL and preview.
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.realNamePaPerObserve:
                // Same flow as the front image, but the URL goes to card_reverse and the preview
                // to the back image view.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {

                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if(result!=null&&result.size()==1){
                                    OkGoInfoManager.getInstance().fileUpLoad(result.get(0), url -> {
                                        card_reverse = url;
                                        realNamePaPerText2.setVisibility(View.INVISIBLE);
                                        GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(),realNamePaPerObserve,5);
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.realNamePaPerStu:
                // Same flow again for the student card, filling student_card and its preview.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)

                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {

                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if(result!=null&&result.size()==1){
                                    OkGoInfoManager.getInstance().fileUpLoad(result.get(0), url -> {
                                        student_card = url;
                                        realNamePaPerTextStu.setVisibility(View.INVISIBLE);
                                        GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(),realNamePaPerStu,5);
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            default:
                break;
        }
    }
    /**
     * Reads the trimmed fields again and sends them as trueName and card_number, packed by
     * encryptParams into one "parameter" value for CERTV3.
     */
    public void getCertPayPrice(){
        String name =  mEtName.getText().toString().trim();
        String num =  mEtNId.getText().toString().trim();
        // baseMap is shared by every request in this screen, so clearing it first keeps keys from
        // an earlier request, such as memberId, out of this one.
        baseMap.clear();
        baseMap.put("trueName", name);
        baseMap.put("card_number", num);
        OkGo.<BaseResponse>post(Const.Url.CERTV3)
                .tag(this)
                .params("parameter",GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse>() {

                    @Override
                    public void onCodeSuccess(BaseResponse baseResponse) {
                        // The reply code is checked again inside onCodeSuccess: only 200 caches
                        // the values and closes, and any other code shows the server message,
                        // where "" + turns a null message into the text "null".
                        if (baseResponse.code==200){
                            toast("认证成功！");
                            // These cached values are the same ones sent, and getCertCert later
                            // reads them from UserInfo instead of from the fields.
                            UserInfo.getInstance().setIdCard(num);
                            UserInfo.getInstance().setRealname(name);
                            finish();
                        }else{
                            toast(""+baseResponse.message);
                        }
                    }
                });
    }

    /**
     * 弹出会员权益费支付弹窗
     *
     * @param order 认证订单
     */

    private void showPayPop(RealBean order) {
        AnyLayerUtils.showPayAnyLayer(context, layer -> {
            // Resetting here means a choice made in an earlier dialog does not carry over.
            payType="1";
            ((TextView) findViewById(R.id.popPayTitle)).setText("高级认证");
            ((TextView) findViewById(R.id.popPayContent)).setText("需要支付" + order.getOrder_price() + "元会员权益费");
            ((TextView) findViewById(R.id.popPayMoney)).setText("￥ " + order.getOrder_price());
            ((TextView) findViewById(R.id.popPayZuanYe)).setText("余额：0原宇宙");

            CheckBox box = findViewById(R.id.popPayZuan);
            CheckBox box1 = findViewById(R.id.popPayZfb);
            CheckBox box2 = findViewById(R.id.popPayWx);
            // The three rows behave as one choice: each click checks its own box and unchecks the
            // other two. This first row changes only the boxes, so payType keeps its last value.
            findViewById(R.id.popPayZuanLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!ListenerUtils.checkDoubleClick(v.getId())) return;
                    box.setChecked(true);
                    box1.setChecked(false);
                    box2.setChecked(false);
                }
            });

            // The Alipay and WeChat rows also set payType to "1" and "2".
            findViewById(R.id.popPayZfbLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!ListenerUtils.checkDoubleClick(v.getId())) return;
                    payType="1";
                    box.setChecked(false);
                    box1.setChecked(true);
                    box2.setChecked(false);
                }
            });

            findViewById(R.id.popPayWxLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!ListenerUtils.checkDoubleClick(v.getId())) return;
                    payType="2";
                    box.setChecked(false);
                    box1.setChecked(false);
                    box2.setChecked(true);
                }
            });

            // Confirming sends the order request with the current payType and then dismisses the
            // layer without waiting for the reply.
            findViewById(R.id.popPayOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!ListenerUtils.checkDoubleClick(v.getId())) return;
                    getCertCreate(payType);
                    layer.dismiss();
                }
            });
        });
    }

    /**
     * Posts the given pay_method and the memberId, encrypted, to CERT_CREATE. A reply carrying
     * data goes to setPaySuccess, and a reply without data does nothing.
     */
    public void getCertCreate(String payType) {

        baseMap.clear();
        baseMap.put("pay_method", payType);
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());

        OkGo.<BaseResponse<PayBean>>post(Const.Url.CERT_CREATE)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<PayBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<PayBean> baseResponse) {
                        if (baseResponse.data!=null){
                            setPaySuccess(baseResponse.data);
                        }
                    }
                });
    }

    /**
     * Picks the payment SDK from the pay_method the server returned, not from the local payType.
     * "1" passes the alipay string to ZfbPay, "2" passes the weixin object serialized by Gson to
     * WxPay, and an empty or other value does nothing.
     */
    private void setPaySuccess(PayBean data ) {
        if(TextUtils.isEmpty(data.pay_method))return;
        if (data.pay_method.equals("1")) {
            ZfbPay.getIntance(activity).toAliPay(data.alipay, new ZfbPay.AliPayListener() {
                // A completed payment shows a toast and closes the screen. Errors run an empty
                // handler and leave the screen open.
                @Override
                public void onPaySuccess() {
                    toast("支付完成");
                    finish();
                }

                @Override
                public void onPayError(int errorCode, String error) {
                }
            });
        } else if (data.pay_method.equals("2")) {
            WxPay.getIntance(activity).toWxPay(GsonUtils.toJson(data.weixin), new WxPay.WxPayListener() {
                @Override
                public void onPaySuccess() {
                    toast("支付完成");
                    finish();
                }

                @Override
                public void onPayError(int error_code, String message) {
                }
            });
        }
    }

    //活体人脸认证的结果回调

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 999 is handled; other requests, a cancelled result or null
        // data are ignored. An intent without ALI_CODE yields -9, which matches no case.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            if (data != null) {
                int code = data.getIntExtra("ALI_CODE", -9); // 活体认证返回的结果码

                /* code的值： 1000 成功
                            1003 用户中途取消
                            1001 启动失败
                            2006 认证失败
                            2003 设备不支持活体认证
                            2002 网络错误 */
                String msgmsgmsg;
                switch (code) {
                    // Success and a failed check are both reported to the server. The other listed
                    // codes only show a message and send no request.
                    case 1000:
                    case 2006:
                        getCertCert(code);
                        break;
                    case 2003:
                        msgmsgmsg = "当前设备不支持活体认证功能！";
                        toast(msgmsgmsg);
                        break;
                    case 1001:
                        msgmsgmsg = "活体认证启动失败！";
                        toast(msgmsgmsg);
                        break;
                    case 1003:
                        msgmsgmsg = "您取消了活体认证！";
                        toast(msgmsgmsg);
                        break;
                    case 2002:
                        msgmsgmsg = "网络错误，请检查您的手机网络！";
                        toast(msgmsgmsg);
                        break;
                }
            }
        }
    }
    /**
     * Sends memberId plus the name and number cached in UserInfo, with country fixed to "1". The
     * reply body is not read: the code passed in decides the outcome, where 1000 shows success and
     * closes and 2006 shows failure and stays open.
     */
    private void getCertCert(int code){
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        baseMap.put("name",UserInfo.getInstance().getRealname());
        baseMap.put("card_number",UserInfo.getInstance().getIdCard());
        baseMap.put("country","1");
        OkGo.<BaseResponse<StateBean>>post(Const.Url.CERT_CERT)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<StateBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<StateBean> baseResponse) {

                        if (code == 1000) {
                            toast("活体认证成功");
                            finish();
                        } else if(code==2006)toast("活体认证失败！");
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
