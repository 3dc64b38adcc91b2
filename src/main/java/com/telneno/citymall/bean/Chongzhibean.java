/*
 * Parses a recharge order response: an id, an order number, the WeChat Pay parameters nested as
 * PaySignBean.WxInfo, and a mini-program version string. Gson maps JSON keys to fields by name, so
 * the payment data lands only when the key is weixin.
 */
package com.telneno.citymall.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class Chongzhibean implements Serializable {
    
    /**
     * id : 11
     * weixin : {"timestamp":"1525146805","prepayid":"YOUR_PREPAY_ID","appid":"YOUR_WX_APP_ID","noncestr":"YOUR_NONCE","package":"Sign=WXPay","partnerid":"YOUR_PARTNER_ID","sign":"YOUR_SIGN"}
     * wx_miniapp_ver : release
     */

    private String id;
    private String order_sn;
    private PaySignBean.WxInfo weixin;
    private String wx_miniapp_ver;

    public PaySignBean.WxInfo getWeixin() {
        return weixin;
    }

    public void setWeixin(PaySignBean.WxInfo weixin) {
        this.weixin = weixin;
    }

    public String getWx_miniapp_ver() {
        return wx_miniapp_ver;
    }

    public void setWx_miniapp_ver(String wx_miniapp_ver) {
        this.wx_miniapp_ver = wx_miniapp_ver;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Uses a new Gson on each call; returns null for null input and throws JsonSyntaxException on
     * malformed JSON.
     */
    public static Chongzhibean objectFromData(String str) {

        return new Gson().fromJson(str, Chongzhibean.class);
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
