/*
 * Posts to a single teenager endpoint through two methods that build different parameter sets,
 * each carrying the current member id from UserInfo. teenager adds password, type, old_password
 * and tel only when they are set. teenagerPwd always sends type, sends its type string under
 * password2, and adds sms_code when it is given. In both methods only a non-null list of strings
 * from the response reaches view.model.
 */
package com.telneno.citymall.presenter;

import android.text.TextUtils;

import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.base.EntityView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;

public class TeenagerPresenter extends BasePresenter<EntityView<List<String>>> {

    /**
     * Strings that are null or empty, checked with TextUtils.isEmpty, are left out, and so is a
     * word of 0. For example, password "1234" with word 0 and the other strings empty sends only
     * memberId and password.
     */
    public void teenager(String password, int word, String oldPassword, String tel) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserInfo.getInstance().getMemberId());
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        if (word != 0) {
            params.put("type", word);
        }
        if (!TextUtils.isEmpty(oldPassword)) {
            params.put("old_password", oldPassword);
        }
        if (!TextUtils.isEmpty(tel)) {
            params.put("tel", tel);
        }
        String parameter = GeneralUtil.encryptParams(params);

        OkGo.<BaseResponse<List<String>>>post(Const.Url.TEENAGER).tag(this).params("parameter", parameter).execute(new JsonCallback<BaseResponse<List<String>>>() {
            @Override
            public void onCodeSuccess(BaseResponse<List<String>> response) {
                if (response.data != null) {
                    view.model(response.data);
                }
            }
        });
    }

    /**
     * Unlike teenager, this sends type even when word is 0. The String parameter named type
     * travels under the key password2, not type.
     */
    public void teenagerPwd(int word, String password, String type, String smsCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserInfo.getInstance().getMemberId());
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("password2", type);
        }
        params.put("type", word);

        if (!TextUtils.isEmpty(smsCode)) {
            params.put("sms_code", smsCode);
        }
        String parameter = GeneralUtil.encryptParams(params);

        OkGo.<BaseResponse<List<String>>>post(Const.Url.TEENAGER).tag(this).params("parameter", parameter).execute(new JsonCallback<BaseResponse<List<String>>>() {
            @Override
            public void onCodeSuccess(BaseResponse<List<String>> response) {
                if (response.data != null) {
                    view.model(response.data);
                }
            }
        });
    }

}
