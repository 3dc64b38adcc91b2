/*
 * Handles phone registration, password reset and the slider image check for a RegisterView.
 * validDate screens the inputs locally before calling register, which sends the phone, SMS code
 * and device details. forget posts the new password pair while a dialog is shown. checkRImageCode
 * forwards the slider widget's JSON fields and signals success through sendSMSSuccess(null).
 */
package com.telneno.citymall.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.RegisterView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册和找回密码
 */
public class RegisterPresenter extends BasePresenter<RegisterView<List<String>>> {
    private Context context;

    public RegisterPresenter(Context context) {
        this.context = context;
    }

    /**
     * 开始注册
     *
     * @param phone 手机号
     * @param code  验证码
     */
    public void validDate(String phone, String code, String code2, String ua) {
        // The checks run in order, so only the first failing message is shown. code2 and ua are
        // passed on unchecked.
        if (TextUtils.isEmpty(phone)) {
            view.toast("手机号不能为空!");
        } else if (TextUtils.isEmpty(code)) {
            view.toast("验证码不能为空");
        } else {
            register(phone, code, code2, ua);
        }
    }

    //注册
    public void register(String phone, String code, String code2, String ua) {
        Map<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        params.put("sms_code", code);
        // need_login is fixed at 1. The ua argument is sent under the key "imei", and the app
        // version comes from AppUtils.
        params.put("need_login", 1);
        params.put("os", "Android");
        params.put("appVer", AppUtils.getAppVersionName());
        params.put("imei", ua);

        // The invitation code is only included when one was entered.
        if (!StringUtil.isEmpty(code2)) {
            params.put("invitation_code", code2);
        }
        OkGo.<BaseResponse<LoginBean>>post(Const.Url.REGISTER)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<LoginBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<LoginBean> response) {
                        if (response.data != null) {
                            view.successResponse(response);
                        }
                    }
                });
    }

    //忘记密码
    public void forget(String phone, String code, String password, String confirm) {
        Map<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        params.put("sms_code", code);
        params.put("password", password);
        params.put("con_password", confirm);
        // The dialog is shown before posting and hidden in onFinish, so it closes on both success
        // and error. password and confirm are both sent without a local comparison.
        view.showDyDialog();
        OkGo.<BaseResponse<List<String>>>post(Const.Url.FORGET)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<List<String>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<String>> response) {
                        if (response.data != null) {
                            view.success(response.data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideDyDialog();
                    }
                });
    }

    public void checkRImageCode(String appkey, String slideData, String phone, String scene) {
        JsonParser parser = new JsonParser();
        // slideData must be a JSON object string. Malformed text or a non-object throws here,
        // before any request is made.
        JsonObject jsonObject = parser.parse(slideData).getAsJsonObject();
        // The appkey and scene arguments are not used. All five widget values come from slideData,
        // as JsonElement objects rather than strings, and a missing key stores null.
        Map<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        params.put("scene", jsonObject.get("scene"));
        params.put("nc_token", jsonObject.get("nc_token"));
        params.put("sessionid", jsonObject.get("sessionid"));
        params.put("sig", jsonObject.get("sig"));
        params.put("appkey", jsonObject.get("appkey"));
        OkGo.<BaseResponse<Object>>post(Const.Url.REGISTER_IMG_VERIFY)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        // The response body is ignored. Passing null only tells the view that the
                        // check passed.
                        view.sendSMSSuccess(null);
                    }
                });
    }

}
