// Stand-in for the Alipay SDK payment (not served by Maven Central): no order is paid; each payment answers unpaid through the listener.
package com.telneno.citymall.pay.zfb;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

//支付宝支付
public class ZfbPay {
    private static ZfbPay mZfbPay = null;

    private ZfbPay() {
    }

    /**
     * 获取支付宝支付的实例
     */
    public static synchronized ZfbPay getIntance(Activity activity) {
        if (mZfbPay == null) {
            mZfbPay = new ZfbPay();
        }
        return mZfbPay;
    }

    /**
     * 支付宝支付接口
     */
    public void toAliPay(String orderInfo, AliPayListener payListener) {
        new Handler(Looper.getMainLooper()).post(() -> payListener.onPayError(6001, "未支付"));
    }

    /**
     * 支付接口回调
     */
    public interface AliPayListener {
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
