/*
 * Bottom sheet that submits a StarDtoResp together with an SMS code, using an image captcha to
 * request the SMS. On open it shows the user's phone number and loads a captcha image, which
 * reloads each time the image is tapped. Send posts the phone and captcha text to
 * WITHDRAW_CARD_SEND and, on success, locks the send button for a two-minute countdown. Submit
 * copies the phone and SMS code into the StarDtoResp, posts it to WITHDRAW_CARD_ADD, and on
 * success calls the callback and dismisses. Every request is tagged with this popup, and onDismiss
 * cancels them along with the countdown.
 */
package com.telneno.citymall.widget.pop;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telneno.citymall.R;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.network.Resp.StarDtoResp;
import com.telneno.citymall.utils.GeneralUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Response;

public class StarAddressSmsPop extends BottomPopupView {
    /**
     * The submit handler changes this object in place, so the caller's instance gains the tel and
     * smsCode values.
     */
    private StarDtoResp resp;
    /**
     * Null until the first successful send. Only one timer runs at a time, because starting a new
     * one cancels the old one first.
     */
    private CountDownTimer timeCount;
    /**
     * Used for runOnUiThread and as the Glide context when the captcha bytes arrive in
     * convertResponse.
     */
    private Activity activity;
    OnStarAddressCallBack callBack;

    public StarAddressSmsPop(Activity activity, StarDtoResp resp, OnStarAddressCallBack callBack) {
        super(activity);
        this.activity = activity;
        this.resp = resp;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView pop = findViewById(R.id.pupStarAddPhone);
        pop.setText(UserInfo.getInstance().getTel());
        findViewById(R.id.pupStarAddClose).setOnClickListener(v -> dismiss());

        ImageView codeImg = findViewById(R.id.pupStarAddCodeImg);
        disPlayImageCode(codeImg);
        codeImg.setOnClickListener(v -> {
            disPlayImageCode(codeImg);
        });
        EditText pupStarAddCode = findViewById(R.id.pupStarAddCode);
        EditText pupStarAddImgCode = findViewById(R.id.pupStarAddImgCode);
        Button send = findViewById(R.id.pupStarAddSend);
        send.setOnClickListener(v -> {
            String imgCode = pupStarAddImgCode.getText().toString();
            if (TextUtils.isEmpty(imgCode)) {
                ToastUtils.showShort("请输入图形验证码");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.clear();
            map.put("tel", UserInfo.getInstance().getTel());
            map.put("imgCode", imgCode);
            // All parameters travel as one "parameter" field built by GeneralUtil.encryptParams.
            OkGo.<BlankResponse>post(Const.Url.WITHDRAW_CARD_SEND)
                    .tag(this)
                    .params("parameter", GeneralUtil.encryptParams(map))
                    .execute(new JsonCallback<BlankResponse>() {
                        @Override
                        public void onCodeSuccess(BlankResponse response) {
                            ToastUtils.showShort("验证码发送成功");
                            // The countdown starts only in onCodeSuccess, so a failed send leaves
                            // the button enabled for another try.
                            showCheckCodeEnable(send);
                        }
                    });
        });
        findViewById(R.id.pupStarAddBt).setOnClickListener(v -> {
            String code = pupStarAddCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            // The phone number is taken from UserInfo at submit time, not from the TextView shown
            // above.
            resp.setTel(UserInfo.getInstance().getTel());
            resp.setSmsCode(code);
            OkGo.<BlankResponse>post(Const.Url.WITHDRAW_CARD_ADD)
                    .tag(this)
                    .params("parameter", GeneralUtil.encryptParams(resp))
                    .execute(new JsonCallback<BlankResponse>() {
                        @Override
                        public void onCodeSuccess(BlankResponse response) {
                            callBack.callBack();
                            dismiss();
                        }
                    });
        });
    }

    private void disPlayImageCode(ImageView codeImg) {
        // Appending the current milliseconds gives each request a distinct URL, so each tap
        // fetches a new image instead of a cached one.
        OkGo.<byte[]>get(Const.getVER_CODE() + "?" + System.currentTimeMillis())
                .tag(this)
                .execute(new AbsCallback() {
                    @Override
                    public Object convertResponse(Response response) throws Throwable {
                        // The image is decoded and drawn inside convertResponse itself; the null
                        // returned and the empty onSuccess carry nothing further.
                        byte[] bytes = response.body().bytes();
                        activity.runOnUiThread(() -> {
                            // The image is drawn with all four corners rounded by 3 dp and a zero
                            // margin.
                            Glide.with(activity).load(bytes)
                                    .apply(new RequestOptions().transform(new RoundedCornersTransformation(SizeUtils.dp2px(3), 0, RoundedCornersTransformation.CornerType.ALL)))
                                    .into(codeImg);
                        });
                        return null;
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response response) {

                    }
                });
    }

    /**
     * Locks btn and shows the seconds left once a second for two minutes, then re-enables it with
     * its default label.
     */
    final void showCheckCodeEnable(final Button btn) {
        if (timeCount != null) timeCount.cancel();
        // 1000 * 60 * 2 = 120000 ms in total with 1000 ms ticks. At 45500 ms left the label reads
        // "45秒", because the division is integer division.
        timeCount = new CountDownTimer(1000 * 60 * 2, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled inside onTick, so the lock takes effect on the first
                // tick.
                btn.setEnabled(false);
                btn.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                btn.setEnabled(true);
                btn.setText("获取验证码");
            }
        };
        timeCount.start();
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The timer is cancelled so onFinish cannot later change the button of a closed sheet.
        if (timeCount != null) timeCount.cancel();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_star_address_sms;
    }

    public interface OnStarAddressCallBack {
        void callBack();
    }
}
