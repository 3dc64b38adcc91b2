/*
 * Holds a reply that Gson parses from JSON: two show flags, a picture string, one
 * CashCompanyInfoBean and a list of ChannelsBean entries. Each of the three classes has its own
 * static objectFromData, which builds a fresh Gson and fills fields by matching JSON keys to field
 * names exactly. Renaming a field therefore stops it being filled, with no error raised. Absent
 * keys leave fields null, including channels, so callers must check the list before iterating.
 * Both nested classes are static and Serializable, so the whole tree can be serialized together.
 */
package com.telneno.citymall.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class TuangouZFQD implements Serializable {
    String cash_pay_pic;
    private CashCompanyInfoBean cash_company_info;
    private List<ChannelsBean> channels;
    /**
     * Package-private, unlike the other fields, but Gson fills it all the same; the flag is kept
     * as text, so any check on it compares strings rather than a boolean.
     */
    String wechat_is_show;
    String alipay_is_show;

    /**
     * Returns null when str is null or empty, and Gson throws JsonSyntaxException on malformed
     * text, so callers have to guard both cases.
     */
    public static TuangouZFQD objectFromData(String str) {

        return new Gson().fromJson(str, TuangouZFQD.class);
    }
    public String getAlipay_is_show() {
        return alipay_is_show;
    }

    public void setAlipay_is_show(String alipay_is_show) {
        this.alipay_is_show = alipay_is_show;
    }

    public String getWechat_is_show() {
        return wechat_is_show;
    }

    public void setWechat_is_show(String wechat_is_show) {
        this.wechat_is_show = wechat_is_show;
    }
    public String getCash_pay_pic() {
        return cash_pay_pic;
    }

    public void setCash_pay_pic(String cash_pay_pic) {
        this.cash_pay_pic = cash_pay_pic;
    }

    public CashCompanyInfoBean getCash_company_info() {
        return cash_company_info;
    }

    public void setCash_company_info(CashCompanyInfoBean cash_company_info) {
        this.cash_company_info = cash_company_info;
    }

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsBean> channels) {
        this.channels = channels;
    }

    public static class CashCompanyInfoBean implements Serializable {

        private String bank_addr;
        private String bank_number;
        private String bank_username;
        private String img_alipay_qrcode;
        private String img_wexin_qrcode;

        public static CashCompanyInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, CashCompanyInfoBean.class);
        }

        public String getBank_addr() {
            return bank_addr;
        }

        public void setBank_addr(String bank_addr) {
            this.bank_addr = bank_addr;
        }

        public String getBank_username() {
            return bank_username;
        }

        public void setBank_username(String bank_username) {
            this.bank_username = bank_username;
        }

        public String getBank_number() {
            return bank_number;
        }

        public void setBank_number(String bank_number) {
            this.bank_number = bank_number;
        }

        public String getImg_wexin_qrcode() {
            return img_wexin_qrcode;
        }

        public void setImg_wexin_qrcode(String img_wexin_qrcode) {
            this.img_wexin_qrcode = img_wexin_qrcode;
        }

        public String getImg_alipay_qrcode() {
            return img_alipay_qrcode;
        }

        public void setImg_alipay_qrcode(String img_alipay_qrcode) {
            this.img_alipay_qrcode = img_alipay_qrcode;
        }
    }

    /**
     * Each entry is a name and value pair of strings, kept in the order of the channels array.
     */
    public static class ChannelsBean implements Serializable {

        private String name;
        private String value;

        public static ChannelsBean objectFromData(String str) {

            return new Gson().fromJson(str, ChannelsBean.class);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
