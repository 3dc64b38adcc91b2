/*
 * Starts a WeChat payment from order data, given either as a JSON string or as six separate
 * values, after checking that every value is present. The JSON entry point parses the string and
 * extracts the fields, then hands them to the six-value overload. That overload checks them again
 * and passes them, with the listener, to WeiXinPay. Each rejected input shows a short toast and
 * reports error code 2 to the listener, but only when a listener was given; success is never
 * reported from this class.
 */
package com.telneno.citymall.pay.wx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

//微信支付
public class WxPay {

    /**
     * Single shared instance, created on the first getIntance call and kept for the life of the
     * process.
     */
    private static WxPay mJPay = null;
    private Context mContext;

    private WxPay(Context context) {
        this.mContext = context;
    }

    /**
     * 获取微信支付的实例
     */
    public static WxPay getIntance(Activity activity) {
        if (mJPay == null) {
            synchronized (WxPay.class) {
                if (mJPay == null) {
                    // Keeps the application context rather than the activity, so the shared
                    // instance does not hold a finished activity in memory; the activity passed on
                    // later calls is ignored.
                    mJPay = new WxPay(activity.getApplicationContext());
                }
            }
        }
        return mJPay;
    }

    /**
     * 微信支付接口
     */
    public void toWxPay(String orderInfo, WxPayListener payListener) {
        if (orderInfo != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(orderInfo);
            } catch (JSONException e) {
                e.printStackTrace();
                //传入参数异常
                if (payListener != null) {
                    ToastUtils.showShort("支付失败-2-参数异常");
                    payListener.onPayError(2, "参数异常");
                }
                return;
            }
            // optString returns an empty string for a missing key and converts numbers to text, so
            // {"timestamp":123} yields "123", while {} yields empty values that the check below
            // rejects.
            String appid = jsonObject.optString("appid");
            String partnerid = jsonObject.optString("partnerid");
            String prepayid = jsonObject.optString("prepayid");
            String noncestr = jsonObject.optString("noncestr");
            String timestamp = jsonObject.optString("timestamp");
            String sign = jsonObject.optString("sign");
            if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(partnerid) || TextUtils.isEmpty(prepayid) || TextUtils.isEmpty(noncestr) ||
                    TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(sign)) {
                //传入参数异常
                if (payListener != null) {
                    ToastUtils.showShort("支付失败-2-参数异常");
                    payListener.onPayError(2, "参数异常");
                }
                return;
            }
            toWxPay(appid, partnerid, prepayid, noncestr, timestamp, sign, payListener);
        } else {
            //传入参数异常
            if (payListener != null) {
                ToastUtils.showShort("支付失败-2-参数异常");
                payListener.onPayError(2, "参数异常");
            }
        }
    }

    /**
     * 微信支付接口
     */
    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timestamp, String sign, WxPayListener payListener) {
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(prepayId) &&
                !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timestamp) && !TextUtils.isEmpty(sign)) {
            WeiXinPay.getInstance(mContext).startWXPay(appId, partnerId, prepayId, nonceStr, timestamp, sign, payListener);
        } else {
            //传入参数异常
            if (payListener != null) {
                ToastUtils.showShort("支付失败-2-参数异常");
                payListener.onPayError(2, "参数异常");
            }
        }
    }

    /**
     * 支付接口回调
     */
    public interface WxPayListener {
        /**
         * 支付成功回调接口
         */
        void onPaySuccess();

        /**
         * 支付失败回调接口
         *
         * @param errorCode 错误码
         * @param msg       错误消息
         */
        void onPayError(int errorCode, String msg);
    }
}
