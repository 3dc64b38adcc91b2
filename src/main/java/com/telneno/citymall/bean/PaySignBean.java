/*
 * Carries payment data for one order: ids, pay_method, beans trade values, order_sn, a nested
 * WxInfo record, a String alipay value, wx_miniapp_ver and an int leftTime. The accessors only
 * store and return values. Gson's SerializedName maps the key "package" into WxInfo.
 */
package com.telneno.citymall.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 支付签名的Bean
 */
public class PaySignBean {

    private String id;
    private String pay_method;
    private String beans_trade_percent;
    private String beans_trade_amt;
    private String order_sn;
    /**
     * weixin is a structured WxInfo while alipay is a single String, so the two arrive in
     * different shapes.
     */
    private WxInfo weixin;
    private String alipay;
    private String wx_miniapp_ver;


    /**
     * An int, so it reads 0 rather than null when never set.
     */
    private int leftTime;

    public String getWx_miniapp_ver() {
        return wx_miniapp_ver;
    }

    public void setWx_miniapp_ver(String wx_miniapp_ver) {
        this.wx_miniapp_ver = wx_miniapp_ver;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public WxInfo getWeixin() {
        return weixin;
    }

    public void setWeixin(WxInfo weixin) {
        this.weixin = weixin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getBeans_trade_percent() {
        return beans_trade_percent;
    }

    public void setBeans_trade_percent(String beans_trade_percent) {
        this.beans_trade_percent = beans_trade_percent;
    }

    public String getBeans_trade_amt() {
        return beans_trade_amt;
    }

    public void setBeans_trade_amt(String beans_trade_amt) {
        this.beans_trade_amt = beans_trade_amt;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    /**
     * Inner (non-static) class, so creating one in code needs an enclosing instance, as in
     * paySign.new WxInfo(). Its fields are public and have no accessors.
     */
    public class WxInfo implements Serializable {
        public String appid;
        /**
         * package is a Java keyword and cannot name a field, so SerializedName maps the key
         * "package" onto packages.
         */
        @SerializedName("package")
        public String packages;
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String timestamp;
        public String sign;
    }
}
