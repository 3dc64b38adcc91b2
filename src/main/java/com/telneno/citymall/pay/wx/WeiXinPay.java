/*
 * Launches a WeChat payment through the WeChat open SDK. getInstance keeps one process-wide
 * instance bound to the application context. startWXPay checks that the client is installed,
 * registers the app id and sends a PayReq built from the given order fields and sign. Failures are
 * reported to the listener with code 1 (client not installed) or code 3 (launch failed).
 */
package com.telneno.citymall.pay.wx;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//微信支付：调起微信客户端
public class WeiXinPay {
    private static WeiXinPay mWeiXinPay = null;
    private Context mContext;

    private WeiXinPay(Context context) {
        // The application context is kept, so the process-wide singleton holds no Activity.
        this.mContext = context.getApplicationContext();
    }

    public static synchronized WeiXinPay getInstance(Context context) {
        if (mWeiXinPay == null) {
            mWeiXinPay = new WeiXinPay(context);
        }
        return mWeiXinPay;
    }

    public void startWXPay(String appId, String partnerId, String prepayId, String nonceStr, String timestamp, String sign, WxPay.WxPayListener payListener) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
        if (!api.isWXAppInstalled()) {
            //未安装微信
            if (payListener != null) {
                payListener.onPayError(1, "未安装微信");
            }
            return;
        }
        // The app id is registered with the client before the request is sent.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.sign = sign;
        // A false return from sendReq is reported as code 3. A true return makes no listener call
        // here.
        if (!api.sendReq(req) && payListener != null) {
            payListener.onPayError(3, "调起微信失败");
        }
    }
}
