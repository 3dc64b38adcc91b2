/*
 * Plain public fields read and written directly: pay_method, an alipay string and a nested weixin
 * object with six string fields, which is null when absent.
 */
package com.telneno.citymall.bean;

public class PayBean {

    public String pay_method;
    public String alipay;
    public WeixinBean weixin;

    public static class WeixinBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
