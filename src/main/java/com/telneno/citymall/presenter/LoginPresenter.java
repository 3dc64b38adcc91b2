/*
 * Handles two login-screen steps. validDate checks the phone number and code locally.
 * checkRImageCode forwards the fields of a slider-check result to the server. Those fields are
 * read from a JSON string, encrypted into one "parameter" field and posted, and a success code
 * triggers view.sendSMSSuccess.
 */
package com.telneno.citymall.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.LoginView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;

public class LoginPresenter extends BasePresenter<LoginView<List<String>>> {
    private Context context;


    public LoginPresenter(Context context) {
        this.context = context;
    }


    /**
     * Only the first problem is reported. An empty tel toasts and stops there, the code is checked
     * only when tel is filled in, and when both are filled in nothing happens.
     */
    public void validDate(String tel, String pwd, String pwdConfirm) {
        if (TextUtils.isEmpty(tel)) {
            view.toast("手机号不能为空!");
        } else if (TextUtils.isEmpty(pwd)) {
            view.toast("验证码不能为空");
        }
    }


    /**
     * Only phone is taken from the arguments. The map's scene and appkey values are read from
     * slideData, not from the parameters of the same name.
     */
    public void checkRImageCode(String appkey, String slideData, String phone, String scene) {
        // slideData must parse as a JSON object, otherwise this throws. A missing key makes
        // object.get return null, and that null is put into the map.
        JsonObject object = new JsonParser().parse(slideData).getAsJsonObject();
        HashMap<String, Object> data = new HashMap<>();
        data.put("tel", phone);
        // These values are Gson JsonElement objects rather than plain strings, and they are handed
        // to encryptParams as they are.
        data.put("scene", object.get("scene"));
        data.put("nc_token", object.get("nc_token"));
        data.put("sessionid", object.get("sessionid"));
        data.put("appkey", object.get("appkey"));
        data.put("sig", object.get("sig"));
        OkGo.<BaseResponse<Object>>post(Const.Url.REGISTER_IMG_VERIFY)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(data))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        view.sendSMSSuccess();
                    }
                });
    }
}
