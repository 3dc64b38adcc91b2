/*
 * Drives bank-card signing, card binding and payment SMS requests for the RegisterView screens.
 * Each method builds a parameter map, encrypts it into one "parameter" field and posts it to its
 * own endpoint in Const.Url. Results go back through a few view callbacks: sendSMSSuccess when a
 * code step succeeds, successqyfResponse when a step is confirmed, sendpaySMSSuccess or
 * sendpaySMSErrer for payment SMS, and onFinishview to end the waiting state. The three
 * payment-SMS methods share the same response handling and close the given SendSmsPop when they
 * fail.
 */
package com.telneno.citymall.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.RegisterView;
import com.telneno.citymall.widget.pop.SendSmsPop;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 签约方
 * 快捷支付
 */
public class QyfCreadbankPresenter extends BasePresenter<RegisterView<String>> {
    private Context context;

    public QyfCreadbankPresenter(Context context) {
        this.context = context;
    }


    /**
     * Confirms a pending signing by posting the source order number with the SMS code to
     * QYF_bankSave. successqyfResponse is only called when data is present, but onFinishview
     * always runs at the end.
     */
    public void register(String source_order_sn, String sms_code) {
        Map<String, Object> params = new HashMap<>();
        params.put("source_order_sn", source_order_sn);
        params.put("sms_code", sms_code);
        OkGo.<BaseResponse<Qyfsendcodebean>>post(Const.Url.QYF_bankSave)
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
     * 绑卡
     * <p>
     * /1.认证支付
     */
    public void authAndSign(String cardNo, String custName, String phone, String idNo, String custType, String smscode) {
        // One method serves two steps. smscode is sent as authMsg only when it is non-empty, and
        // in the callback custType picks the view method to call.
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("custName", custName);
        params.put("phone", phone);
        params.put("idNo", idNo);
        params.put("custType", custType);
        if (!StringUtil.isEmpty(smscode)) {
            params.put("authMsg", smscode);
        }
        OkGo.<BaseResponse<Qyfsendcodebean>>post(Const.Url.QYF_authAndSign)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<Qyfsendcodebean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Qyfsendcodebean> response) {

                        // custType "01" is treated as the SMS-sending step and goes to
                        // sendSMSSuccess. Any other value goes to successqyfResponse. A null
                        // custType would throw here, inside the callback.
                        if (custType.equals("01")) {
                            view.sendSMSSuccess(response);
                        } else {

                            view.successqyfResponse(response);
                        }
                    }

                    // onFinishview is only called here on error. On success it is left to the view
                    // callbacks.
                    @Override
                    public void onError(Response<BaseResponse<Qyfsendcodebean>> response) {
                        super.onError(response);
                        view.onFinishview();
                    }
                });
    }

    public void yanzhengmether(HashMap<String, Object> params) {
        // The caller's map is encrypted as given, with no keys added. sendSMSSuccess is only
        // called when response.code is 200.
        OkGo.<BaseResponse<Qyfsendcodebean>>post(Const.Url.ADDCARKBIND)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<Qyfsendcodebean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Qyfsendcodebean> response) {
                        if (response.code == 200) {
                            view.sendSMSSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<Qyfsendcodebean>> response) {
                        super.onError(response);
                        view.onFinishview();
                    }
                });
    }

    public void getsentCode(String
                                    phone,
                            String bankCode,
                            String bankName,
                            String cardNo) {
        // Sends the phone and card details to QYF_bankSendSms. Without onError or onFinish
        // overrides, failures reach only the base JsonCallback handling.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("bankCode", bankCode);
        params.put("bankName", bankName);
        params.put("cardNo", cardNo);
        OkGo.<BaseResponse<Qyfsendcodebean>>post(Const.Url.QYF_bankSendSms)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<Qyfsendcodebean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Qyfsendcodebean> response) {

                        view.sendSMSSuccess(response);
                    }
                });
    }

    /**
     * 开捷
     */
    public void kjpaysendsms(String type, String order_sn, String token_no, SendSmsPop sendSmsPop) {
        // Only order_sn and token_no are sent.
        Map<String, Object> params = new HashMap<>();
        params.put("order_sn", order_sn);
        params.put("token_no", token_no);

        // The untyped BaseResponse leaves data as whatever the parser produced. It is turned into
        // JSON text with fastjson and then read back into a Qyfsendcodebean with Gson.
        OkGo.<BaseResponse>post(Const.Url.KJ_CREATEPAY)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onCodeSuccess(BaseResponse response) {
                        if (response.code == 200) {
                            Qyfsendcodebean qyfsendcodebean = null;
                            try {
                                // Any conversion failure is rethrown unchecked, so it escapes the
                                // callback instead of reaching the view.
                                qyfsendcodebean = GsonUtils.fromJson(JSON.toJSON((response.data)).toString(), Qyfsendcodebean.class);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            view.sendpaySMSSuccess(qyfsendcodebean);
                        } else {
                            // For a non-200 code, the popup is closed before the error reaches the
                            // view. The "" + prefix turns a null message into the text "null".
                            sendSmsPop.dismiss();
                            view.sendpaySMSErrer("" + response.message);
                        }

                    }

                    @Override
                    public void onFinish() {
                        view.onFinishview();
                    }
                });
    }


    /**
     * Same flow as kjpaysendsms, but only payment_id is sent, and it goes to KJ_signQuery.
     */
    public void kjpaysendsms2(String payment_id, String type, String token_no, SendSmsPop sendSmsPop) {
        Map<String, Object> params = new HashMap<>();
        params.put("payment_id", payment_id);

        OkGo.<BaseResponse>post(Const.Url.KJ_signQuery)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onCodeSuccess(BaseResponse response) {
                        if (response.code == 200) {
                            Qyfsendcodebean qyfsendcodebean = null;
                            try {
                                qyfsendcodebean = GsonUtils.fromJson(JSON.toJSON((response.data)).toString(), Qyfsendcodebean.class);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            view.sendpaySMSSuccess(qyfsendcodebean);
                        } else {
                            sendSmsPop.dismiss();
                            view.sendpaySMSErrer("" + response.message);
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
     * 签约方
     */
    public void paysendsms(String type, String bankId, SendSmsPop sendSmsPop) {
        // The type argument is sent as order_sn, along with the bank id.
        Map<String, Object> params = new HashMap<>();
        params.put("order_sn", type);
        params.put("bank_id", bankId);

        OkGo.<BaseResponse>post(Const.Url.QYF_bankPaySendSmsCode)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onCodeSuccess(BaseResponse response) {
                        // The response handling matches kjpaysendsms: on 200, data is converted to
                        // a Qyfsendcodebean; on any other code, the popup is dismissed and the
                        // message is reported.
                        if (response.code == 200) {
                            Qyfsendcodebean qyfsendcodebean = null;
                            try {
                                qyfsendcodebean = GsonUtils.fromJson(JSON.toJSON((response.data)).toString(), Qyfsendcodebean.class);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            view.sendpaySMSSuccess(qyfsendcodebean);
                        } else {
                            sendSmsPop.dismiss();
                            view.sendpaySMSErrer("" + response.message);
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.onFinishview();
                    }
                });
    }
}
