/*
 * Membership screen that shows the user's nickname and avatar and, depending on the certok flag,
 * either an open button or a validity text with the open time. Tapping the button fetches a price:
 * a positive price opens a payment picker layer, otherwise the create call runs directly with an
 * empty pay method. The pay_method in the create response chooses the Alipay or WeChat client
 * flow. Success in either flow, or a RealSuccessEven posted on the EventBus, finishes the
 * activity. The payType field is shared between the picker's row handlers and its confirm button.
 */
package com.telneno.citymall.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.PayBean;
import com.telneno.citymall.bean.RealBean;
import com.telneno.citymall.even.RealSuccessEven;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.pay.wx.WxPay;
import com.telneno.citymall.pay.zfb.ZfbPay;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.CircleImageView;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.Layer;

public class HuiyuanActivity extends BaseActivity {

    @BindView(R.id.youxiaoqi)
    TextView youxiaoqi;
    @BindView(R.id.youxoaoshij)
    TextView youxoaoshij;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.imgkaitong)
    ImageView imgkaitong;
    @BindView(R.id.iv_headPic)
    CircleImageView iv_headPic;

    /**
     * Starts at "1", and the picker resets it to "1" each time it opens. The Zfb and Wx rows set
     * it to "1" or "2"; the popPayZuan row changes only the check boxes.
     */
    String payType = "1";


    @Override
    protected void initAllMembersView() {
        // Registration is what lets realSuccess receive RealSuccessEven; it happens each time the
        // views are set up.
        EventBus.getDefault().register(this);

        // Appending "" turns a null nickname into the text "null" rather than passing null to
        // setText.
        tv_nickname.setText(UserInfo.getInstance().getNickName() + "");

        String imagePath = GeneralUtil.getImagePath(UserInfo.getInstance().getImage_head());
        GlideUtils.getInstance().intoHeadImageView(imagePath, iv_headPic);


        // Any certok value other than 2 shows the open button and hides the open time; only 2
        // shows the open time and hides the button.
        if (UserInfo.getInstance().getCertok() != 2) {
            imgkaitong.setVisibility(View.VISIBLE);
            youxiaoqi.setText("未开通");
            youxiaoqi.setTextColor(getResources().getColor(R.color.text_third));
            imgkaitong.setVisibility(View.VISIBLE);
            youxoaoshij.setVisibility(View.GONE);
        } else {
            youxiaoqi.setText("永久有效");
            youxiaoqi.setTextColor(getResources().getColor(R.color.new_blue));
            imgkaitong.setVisibility(View.GONE);
            youxoaoshij.setVisibility(View.VISIBLE);
            youxoaoshij.setText("开通时间：" + UserInfo.getInstance().getCertok_time());
        }

    }

    @Override
    protected String provideTitle() {
        return "会员权益";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.huiyuan_activity;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * MAIN mode delivers the event on the UI thread, so finish() runs there whichever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realSuccess(RealSuccessEven even) {
        finish();
    }

    @OnClick({R.id.imgkaitong})
    public void onViewClicked(View view) {
        // A false result from checkDoubleClick ends the handler before any request is made.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.imgkaitong) {

            getCertPayPrice();
        }
    }

    /**
     * Clears the shared baseMap and sends it with no entries. The response price decides the next
     * step: a positive price shows the picker, while an empty or non-positive price goes straight
     * to getCertCreate.
     */
    public void getCertPayPrice() {
        baseMap.clear();
        OkGo.<BaseResponse<RealBean>>post(Const.Url.CERT_PAY_PRICE)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<RealBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<RealBean> response) {
                        if (response.data != null) {
                            // Example: "9.9" parses to 9.9 and opens the picker, while "0" or
                            // "0.00" parses to 0 and skips payment.
                            if (!TextUtils.isEmpty(response.data.getOrder_price())
                                    && Double.parseDouble(response.data.getOrder_price()) > 0) {

                                showPayPop(response.data);

                            } else {
                                // An empty pay_method is sent when nothing is due.
                                getCertCreate("");
                            }
                        }
                    }
                });
    }

    private void showPayPop(RealBean data) {
        AnyLayerUtils.showPayAnyLayer(context, (Layer layer) -> {
            // Resetting here keeps a choice from an earlier picker from carrying into this one.
            payType = "1";
            ((TextView) findViewById(R.id.popPayTitle)).setText("高级认证");
            ((TextView) findViewById(R.id.popPayContent)).setText("需要支付" + data.getOrder_price() + "元会员权益费");

            ((TextView) findViewById(R.id.popPayMoney)).setText("￥ " + data.getOrder_price()+"");
            ((TextView) findViewById(R.id.popPayZuanYe)).setText("余额：0" + "原宇宙");

            // The three boxes act as one choice group by hand: each row's handler checks its own
            // box and unchecks the other two.
            CheckBox zuanBox = findViewById(R.id.popPayZuan);
            CheckBox zfbBox = findViewById(R.id.popPayZfb);
            CheckBox wxBox = findViewById(R.id.popPayWx);

            findViewById(R.id.popPayZuanLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ListenerUtils.checkDoubleClick(view.getId())) {
                        return;
                    }
                    zuanBox.setChecked(true);
                    zfbBox.setChecked(false);
                    wxBox.setChecked(false);
                }
            });

            findViewById(R.id.popPayZfbLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ListenerUtils.checkDoubleClick(view.getId())) {
                        return;
                    }
                    payType = "1";
                    zuanBox.setChecked(false);
                    zfbBox.setChecked(true);
                    wxBox.setChecked(false);
                }
            });

            findViewById(R.id.popPayWxLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ListenerUtils.checkDoubleClick(view.getId())) {
                        return;
                    }
                    payType = "2";
                    zuanBox.setChecked(false);
                    zfbBox.setChecked(false);
                    wxBox.setChecked(true);
                }
            });

            findViewById(R.id.popPayOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ListenerUtils.checkDoubleClick(view.getId())) {
                        return;
                    }

                    // Sends whatever payType holds at confirm time, which is "1" if no row was
                    // tapped, and then closes the layer.
                    getCertCreate(payType);
                    layer.dismiss();
                }
            });
        });
    }

    /**
     * baseMap is shared with getCertPayPrice, so clearing it first drops keys left over from the
     * other call before pay_method and memberId are added.
     */
    public void getCertCreate(String pay_method) {
        baseMap.clear();
        baseMap.put("pay_method", pay_method);
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        OkGo.<BaseResponse<PayBean>>post(Const.Url.CERT_CREATE)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<PayBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<PayBean> response) {
                        if (response.data != null) {
                            setPaySuccess(response.data);
                        }
                    }
                });


    }

    /**
     * The pay_method in the server response decides the flow, not the local payType. "1" starts
     * Alipay with data.alipay, and "2" starts WeChat with data.weixin. An empty or any other value
     * does nothing.
     */
    private void setPaySuccess(PayBean data) {
        if (TextUtils.isEmpty(data.pay_method)) {
            return;
        }
        if (data.pay_method.equals("1")) {
            ZfbPay.getIntance(activity).toAliPay(data.alipay, new ZfbPay.AliPayListener() {
                @Override
                public void onPaySuccess() {
                    toast("支付完成");
                    finish();
                }

                @Override
                public void onPayError(int code, String msg) {

                }
            });
        } else if (data.pay_method.equals("2")) {
            // GsonUtils.toJson converts the weixin object into the JSON string that toWxPay
            // accepts.
            WxPay.getIntance(activity).toWxPay(GsonUtils.toJson(data.weixin), new WxPay.WxPayListener() {
                @Override
                public void onPaySuccess() {
                    toast("支付完成");
                    finish();
                }

                @Override
                public void onPayError(int code, String msg) {

                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 999 and a non-null Intent is checked. ALI_CODE reads
        // as -9 when the extra is absent, and only 2002 shows the network error toast.
        if (resultCode == RESULT_OK) {
            if (requestCode == 999) {
                if (data != null) {
                    int aliCode = data.getIntExtra("ALI_CODE", -9);
                    if (aliCode == 2002) {
                        toast("网络错误，请检查您的手机网络！");
                    }
                }

            }
        }
    }


}
