/*
 * Holds account display settings as plain values: two tip strings, two lists of amount strings,
 * and a nested WxInfoBean with an image string and a name string. Accessors only read or write
 * their own field. Every value left unset is null, and the list getters return the stored list
 * itself rather than a copy.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class AcctConfigBean {

    private String cash_tips;

    public String getCash_tips() {
        return this.cash_tips;
    }

    public void setCash_tips(String cash_tips) {
        this.cash_tips = cash_tips;
    }

    public String getFudou_tips() {
        return this.fudou_tips;
    }

    public void setFudou_tips(String fudou_tips) {
        this.fudou_tips = fudou_tips;
    }

    private String fudou_tips;

    private WxInfoBean wx_info;

    public WxInfoBean getWx_info() {
        return this.wx_info;
    }

    public void setWx_info(WxInfoBean wx_info) {
        this.wx_info = wx_info;
    }

    /**
     * Static nested class, so it can be created without an AcctConfigBean and attached later
     * through setWx_info.
     */
    public static class WxInfoBean {
        public String getWx_image_head() {
            return wx_image_head;
        }

        public void setWx_image_head(String wx_image_head) {
            this.wx_image_head = wx_image_head;
        }

        public String getWx_name() {
            return wx_name;
        }

        public void setWx_name(String wx_name) {
            this.wx_name = wx_name;
        }

        private String wx_image_head;
        private String wx_name;
    }

    public List<String> getCash_amt_rows() {
        return this.cash_amt_rows;
    }

    public void setCash_amt_rows(List<String> cash_amt_rows) {
        this.cash_amt_rows = cash_amt_rows;
    }

    public List<String> getFudou_amt_rows() {
        return this.fudou_amt_rows;
    }

    public void setFudou_amt_rows(List<String> fudou_amt_rows) {
        this.fudou_amt_rows = fudou_amt_rows;
    }

    /**
     * The amount rows are kept as strings, so "10" and "10.00" are two different entries; parse
     * them before comparing, sorting or summing.
     */
    private List<String> cash_amt_rows;
    private List<String> fudou_amt_rows;
}
