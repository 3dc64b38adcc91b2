/*
 * Shows the payment screen for a pending top-up order. The order is loaded by the orderId extra
 * and then the available payment channels are fetched; only after both have arrived does
 * initViewDate fill in account details, QR codes, the amount and the default channel. The user
 * picks a channel, uploads one proof image and confirms, which submits the channel code, order
 * number and image. On success it opens the success screen and posts a "tuangouchongzhi" EventBus
 * message, which this screen's own AppExit also receives. QR images can be saved to the album on a
 * worker thread that reports back through the main-thread handler.
 */
package com.telneno.citymall.activity.tuangou;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BaseApp;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.TuangouZFQD;
import com.telneno.citymall.bean.TuangouchongzhiMx;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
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
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.Layer;

public class ChongzhiOrderActivity extends BaseActivity {

    @BindView(R.id.orderDetailState)
    TextView orderDetailState;
    @BindView(R.id.orderDetailBottomLayout)
    LinearLayout orderDetailBottomLayout;
    @BindView(R.id.orderDetailDel)
    TextView orderDetailDel;
    @BindView(R.id.orderDetailCancel)
    TextView orderDetailCancel;
    @BindView(R.id.orderDetailPay)
    TextView orderDetailPay;
    @BindView(R.id.orderDetailConfirm)
    TextView orderDetailConfirm;
    @BindView(R.id.orderDetailMoney)
    TextView orderDetailMoney;
    @BindView(R.id.btcarpay)
    TextView btcarpay;
    @BindView(R.id.tv_khh)
    TextView tv_khh;
    @BindView(R.id.tv_khmz)
    TextView tv_khmz;
    @BindView(R.id.tv_khcark)
    TextView tv_khcark;
    @BindView(R.id.carlayout)
    LinearLayout carlayout;
    @BindView(R.id.btwxpay)
    TextView btwxpay;
    @BindView(R.id.wxpay_img)
    ImageView wxpay_img;
    @BindView(R.id.wxpayayout)
    LinearLayout wxpayayout;
    @BindView(R.id.btzfbpay)
    TextView btzfbpay;
    @BindView(R.id.zfbpay_img)
    ImageView zfbpay_img;
    @BindView(R.id.zfbpayayout)
    LinearLayout zfbpayayout;
    @BindView(R.id.pay_typetv)
    TextView pay_typetv;
    @BindView(R.id.pay_typelayout)
    View pay_typelayout;
    @BindView(R.id.uppay_img)
    ImageView uppay_img;
    @BindView(R.id.xiaxialayout)
    LinearLayout xiaxialayout;
    @BindView(R.id.uppay_imglayout)
    View uppay_imglayout;
    @BindView(R.id.order_top_img)
    ImageView order_top_img;

    /**
     * Read from the launching intent and sent as sourceId when the order is fetched.
     */
    private String orderId;
    /**
     * Set only when the order request returns a non-null datas list. Its first entry supplies the
     * order number for cancel and pay, and the amount shown.
     */
    TuangouchongzhiMx orderdataBean;
    /**
     * Comma-joined names of the channels the server returned. initViewDate searches it by
     * substring to decide which channels to offer.
     */
    String qudao_arrayst;
    /**
     * Channel code sent as trade_channel: "20", "21" or "22" for the bank-card, wx and zfb
     * channels. It keeps "1" if no channel qualifies.
     */
    private String payType = "1";

    /**
     * Built on the thread that creates the activity, so its messages run on the main looper.
     * saveimage's worker thread sends what 1 here so that the toast is shown on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    toast("保存成功");
                    break;
            }
        }
    };

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected String provideTitle() {
        return "支付详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chongzhi_order;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        orderId = getIntent().getStringExtra("orderId");
        orderDetailState.setText("待支付");

        // This registration is what lets AppExit receive the "tuangouchongzhi" message posted
        // after a successful payment.
        EventBus.getDefault().register(this);

        // Starts the request chain. The channel request is only made from inside this request's
        // success callback.
        getorderinfo();
    }

    public void getorderinfo() {
        // Every request in this screen shares baseMap, so it is emptied first to keep keys from an
        // earlier cancel or pay call out of this request's encrypted parameter.
        baseMap.clear();
        baseMap.put("sourceId", orderId);
        OkGo.<BaseResponse<TuangouchongzhiMx>>post(Const.Url.CK_RECHARLIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<TuangouchongzhiMx>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouchongzhiMx> response) {
                        // Without datas the chain stops here: channels are never fetched and the
                        // page keeps its initial layout.
                        if (response.data.getDatas() != null) {
                            orderdataBean = response.data;
                            getOrderzfqd();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the loading dialog once the request ends, whether or not it
                        // succeeded.
                        hideDyDialog();
                    }
                });
    }

    TuangouZFQD dataBean;

    private void getOrderzfqd() {
        // Reset so that a repeated call does not append to names from an earlier response.
        qudao_arrayst = "";
        OkGo.<BaseResponse<TuangouZFQD>>post(Const.Url.CK_ZFQD)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<TuangouZFQD>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouZFQD> response) {
                        if (response.data != null) {
                            dataBean = response.data;
                            // Each name is put in front with a trailing comma, so channels A then
                            // B give "B,A,". Order does not matter, because only contains() is
                            // applied later.
                            for (int i = 0; i < response.data.getChannels().size(); i++) {
                                qudao_arrayst = response.data.getChannels().get(i).getName() + "," + qudao_arrayst;
                            }
                            initViewDate();
                        }
                    }
                });
    }

    private void initViewDate() {
        // Each copy button puts the current text of its matching bank field on the clipboard,
        // which is whatever initViewDate wrote there.
        findViewById(R.id.tv_khmz_fz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_khmz.getText() + "");
                toast("复制成功");
            }
        });
        findViewById(R.id.tv_khh_fz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_khh.getText() + "");
                toast("复制成功");
            }
        });
        findViewById(R.id.tv_khcark_fz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_khcark.getText() + "");
                toast("复制成功");
            }
        });
        // After these steps the channel selector, payment area, bottom bar and pay button are all
        // visible, and the pending-payment banner is shown.
        pay_typelayout.setVisibility(View.GONE);
        xiaxialayout.setVisibility(View.VISIBLE);
        orderDetailBottomLayout.setVisibility(View.VISIBLE);
        orderDetailPay.setVisibility(View.VISIBLE);
        order_top_img.setImageResource(R.mipmap.order_info_dzf);
        xiaxialayout.setVisibility(View.VISIBLE);
        pay_typelayout.setVisibility(View.VISIBLE);
        // crkpd, wxpd and zfbpd record which channel became the default. Priority is bank card,
        // then wx, then zfb; a later check takes the default only if no earlier one did.
        int crkpd = 0;
        String paykind = "";
        // The bank channel counts only if its name is among the channels and a bank number is
        // present; otherwise its button is hidden.
        if (qudao_arrayst.contains("银行卡") && !StringUtil.isEmpty(dataBean.getCash_company_info().getBank_number())) {
            tv_khh.setText(dataBean.getCash_company_info().getBank_addr() + "");
            tv_khmz.setText(dataBean.getCash_company_info().getBank_username() + "");
            tv_khcark.setText(dataBean.getCash_company_info().getBank_number() + "");
            payType = "20";
            paykind = "cark";
            crkpd = 1;
        } else {
            btcarpay.setVisibility(View.GONE);
        }
        int wxpd = 0;
        // The wx QR code is loaded whenever the channel is offered, even if it does not become the
        // default. Example: bank number empty and wx and zfb both offered with codes, so payType
        // becomes "21" and paykind "wx".
        if (qudao_arrayst.contains("微信") && !StringUtil.isEmpty(dataBean.getCash_company_info().getImg_wexin_qrcode())) {
            GlideUtils.getInstance().intoImageView(dataBean.getCash_company_info().getImg_wexin_qrcode(), wxpay_img);
            if (crkpd == 0) {
                payType = "21";
                wxpd = 1;
                paykind = "wx";
            }
        } else {
            btwxpay.setVisibility(View.GONE);
        }
        int zfbpd = 0;
        if (qudao_arrayst.contains("支付宝") && !StringUtil.isEmpty(dataBean.getCash_company_info().getImg_alipay_qrcode())) {
            GlideUtils.getInstance().intoImageView(dataBean.getCash_company_info().getImg_alipay_qrcode(), zfbpay_img);
            // zfb becomes the default only when neither earlier channel did. With bank and zfb
            // both offered, crkpd is 1, so payType stays "20".
            if (wxpd == 0 && crkpd == 0) {
                payType = "22";
                zfbpd = 1;
                paykind = "zfb";
            }
        } else {
            btzfbpay.setVisibility(View.GONE);
        }
        // All three buttons start with the unselected background, so only the default channel's
        // button ends up highlighted below.
        btcarpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        btwxpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        btzfbpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        // highlight the channel that was selected by default, if any
        if (crkpd != 0 || wxpd != 0 || zfbpd != 0) {
            // Only the default channel's detail block and the proof upload area are shown; if no
            // channel qualified, none of them is.
            if (paykind.equals("cark")) {
                carlayout.setVisibility(View.VISIBLE);
                uppay_imglayout.setVisibility(View.VISIBLE);
                btcarpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
            }
            if (paykind.equals("wx")) {
                wxpayayout.setVisibility(View.VISIBLE);
                uppay_imglayout.setVisibility(View.VISIBLE);
                btwxpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
            }
            if (paykind.equals("zfb")) {
                zfbpayayout.setVisibility(View.VISIBLE);
                uppay_imglayout.setVisibility(View.VISIBLE);
                btzfbpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
            }
        }
        // The amount comes from the first order entry and is rendered as HTML with a small yen
        // sign in a fixed colour.
        String moneyHtml = "<font color=\"#2a6a8f\"><small>¥ </small>" + orderdataBean.getDatas().get(0).getMoney() + "</font>";
        orderDetailMoney.setText(Html.fromHtml(moneyHtml));
    }


    /**
     * The annotation binds the listed view ids to this handler; each case below is chosen by its
     * R.id constant.
     */
    @OnClick({2131298865, 2131298884, 2131298893, 2131298864, 2131299819, 2131298862, 2131296463, 2131296512,
            2131296513, 2131299926, 2131299988})
    public void onViewClicked(View view) {
        // Clicks that ListenerUtils rejects as a repeat on the same view are dropped before any
        // case runs.
        if (!ListenerUtils.checkDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            // Each channel button shows only its own detail block plus the upload area. It resets
            // all three backgrounds, highlights itself and sets the matching payType.
            case R.id.btcarpay:
                carlayout.setVisibility(View.VISIBLE);
                wxpayayout.setVisibility(View.GONE);
                zfbpayayout.setVisibility(View.GONE);
                uppay_imglayout.setVisibility(View.VISIBLE);
                btcarpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
                btwxpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
                btzfbpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
                btcarpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
                payType = "20";
                break;
            case R.id.btwxpay:
                carlayout.setVisibility(View.GONE);
                wxpayayout.setVisibility(View.VISIBLE);
                zfbpayayout.setVisibility(View.GONE);
                uppay_imglayout.setVisibility(View.VISIBLE);
                btcarpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
                btwxpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
                btzfbpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
                btwxpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
                payType = "21";
                break;
            case R.id.btzfbpay:
                uppay_imglayout.setVisibility(View.VISIBLE);
                carlayout.setVisibility(View.GONE);
                wxpayayout.setVisibility(View.GONE);
                zfbpayayout.setVisibility(View.VISIBLE);
                btcarpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
                btwxpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
                btzfbpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
                btzfbpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
                payType = "22";
                break;
            case R.id.orderDetailCancel:
                setOrderCancel();
                break;
            case R.id.orderDetailPay:
                // Paying needs a proof image. cash_pay_pic is only set after an upload succeeds in
                // the uppay_img case.
                if (StringUtil.isEmpty(dataBean.getCash_pay_pic())) {
                    toast("请先提交支付凭证");
                    return;
                }
                // The pay request is sent only after the user confirms in the dialog.
                AnyLayerUtils.showSystemAnyLayer(context, "是否确定支付？", "", (layer, v1) -> {
                    layer.dismiss();
                    setOrderPay(null);
                });
                break;
            case R.id.uppay_img:
                // Opens the gallery to pick a single compressed image as the payment proof.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Cancelling, or any result other than exactly one image, leaves
                                // the current proof unchanged.
                                if (result != null && result.size() == 1) {
                                    // The uploaded path is stored on dataBean, which the pay check
                                    // and setOrderPay read. The preview shows the local compressed
                                    // file, not the uploaded one.
                                    OkGoInfoManager.getInstance().fileUpLoad(result.get(0), imgpath -> {
                                        dataBean.setCash_pay_pic(imgpath);
                                        GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(), uppay_img, 3);
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.wx_saveimg:
                // Writing to the album needs storage permission, so the wx QR code is saved only
                // after it is granted; a denial just shows a toast.
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        saveimage(dataBean.getCash_company_info().getImg_wexin_qrcode());
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        toast("拒绝此权限将不能保存图案");
                    }
                });
                break;
            case R.id.zfb_saveimg:
                // Same as the wx case, but saves the zfb QR code.
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        saveimage(dataBean.getCash_company_info().getImg_alipay_qrcode());

                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        toast("拒绝此权限将不能保存图案");
                    }
                });
                break;
        }
    }


    /**
     * 取消
     */
    private void setOrderCancel() {
        // The cancel request runs only after the user confirms.
        AnyLayerUtils.showSystemAnyLayer(context, "是否取消订单？", "", (layer, v1) -> {
            layer.dismiss();
            baseMap.clear();
            // The first order entry's order number is sent as store_order_id.
            baseMap.put("store_order_id", orderdataBean.getDatas().get(0).getOrder_sn());
            OkGo.<BlankResponse>post(Const.Url.SHOP_ORDER_C_CANCEL).tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap))
                    .execute(new JsonCallback<BlankResponse>() {
                        @Override
                        public void onCodeSuccess(BlankResponse response) {
                            // Only the server's message is shown; the screen stays open after
                            // cancelling.
                            toast(response.message);
                        }
                    });
        });
    }

    /**
     * 支付
     */
    private void setOrderPay(Layer layer) {
        // Cleared for the same reason as in getorderinfo, since the cancel call also fills
        // baseMap.
        baseMap.clear();
        // payType is either the default initViewDate chose or the last channel button tapped.
        baseMap.put("trade_channel", payType);
        baseMap.put("order_sn", orderdataBean.getDatas().get(0).getOrder_sn());
        baseMap.put("pic", dataBean.getCash_pay_pic());
        OkGo.<BaseResponse>post(Const.Url.WALLET_XIANXIA).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onCodeSuccess(BaseResponse response) {
                        // Only a 200 code counts as paid; any other code leaves the user on this
                        // screen.
                        if (response.code == 200) {
                            startActivity(new Intent(ChongzhiOrderActivity.this, ChongzhiSuccessActivity.class));
                            // This post also reaches this activity's own AppExit subscriber,
                            // alongside the direct finish() that follows.
                            EventBus.getDefault().post("tuangouchongzhi");
                            finish();
                        }
                    }
                });
    }

    public void saveimage(String qrimg) {
        // Runs on a new thread because future.get() blocks until Glide has loaded the image.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                // Glide is bound to the application context, so the load is not tied to this
                // activity. Requesting the original size saves the QR code unscaled.
                FutureTarget<Bitmap> future = Glide.with(BaseApp.getInstance().getApplicationContext())
                        .asBitmap()
                        .load(qrimg)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                // A failed or interrupted load leaves bitmap null, so nothing is saved and no
                // toast appears.
                try {
                    bitmap = future.get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    bitmap = null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                if (bitmap != null) {
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                    // The toast cannot be shown from this worker thread, so the handler posts it
                    // back to the main thread.
                    handler.sendEmptyMessage(1);
                }
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(String message) {
        // Any other string posted on EventBus is ignored.
        if (message.equals("tuangouchongzhi")) {
            finish();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
