/*
 * Handles the two-step identity signing flow for a RegisterView screen. getsentCode sends name, id
 * number and phone to request a code and reports the response through sendSMSSuccess. register
 * then confirms with the source order number and SMS code, passing non-null data to
 * successqyfResponse. Both post an encrypted "parameter" field tagged with this presenter.
 */
package com.telneno.citymall.presenter;

import android.content.Context;

import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.RegisterView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签约方
 */
public class QyfRenzhengPresenter extends BasePresenter<RegisterView<List<String>>> {
    private Context context;

    public QyfRenzhengPresenter(Context context) {
        this.context = context;
    }


    /**
     * Posts to QYF_REGISTERSE. onFinishview runs whether the request succeeds or fails, while
     * successqyfResponse needs non-null data.
     */
    public void register(String source_order_sn, String sms_code) {
        Map<String, Object> params = new HashMap<>();
        params.put("source_order_sn", source_order_sn);
        params.put("sms_code", sms_code);
        OkGo.<BaseResponse<Qyfsendcodebean>>post(Const.Url.QYF_REGISTERSE)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<Qyfsendcodebean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Qyfsendcodebean> response) {
                        if (response.data != null) {
                            view.successqyfResponse(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.onFinishview();
                    }
                });
    }

    /**
     * Has no failure or finish hooks, so if this request fails the view receives only what the
     * base JsonCallback does.
     */
    public void getsentCode(String custName,
                            String idNo,
                            String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("custName", custName);
        params.put("idNo", idNo);
        params.put("phone", phone);
        OkGo.<BaseResponse<Qyfsendcodebean>>post(Const.Url.QYF_REGISTERSENDCODE)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<Qyfsendcodebean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Qyfsendcodebean> response) {

                        view.sendSMSSuccess(response);
                    }
                });
    }

}
