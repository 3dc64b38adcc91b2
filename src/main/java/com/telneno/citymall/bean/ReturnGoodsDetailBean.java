/*
 * Read-only detail record with fourteen string fields covering status and audit state, the store
 * order and its after-sale phone, the goods, amt, reason and createtime.
 */
package com.telneno.citymall.bean;

public class ReturnGoodsDetailBean {

    private String id;
    /**
     * A raw code kept beside audit_status_name; the class does not map one to the other.
     */
    private String status;
    private String audit_status_name;
    private String audit_remark;
    private String store_order_id;
    private String store_aftersale_tel;
    private String goods_id;
    private String goods_name;
    private String goods_img;
    private String goods_attr_specs;
    private String goods_buy_num;
    /**
     * Text, not a number; parse before arithmetic and expect failure on null or non-numeric
     * values.
     */
    private String amt;
    private String reason;
    /**
     * Time kept as text in whatever format was stored.
     */
    private String createtime;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getAudit_status_name() {
        return audit_status_name;
    }

    public String getAudit_remark() {
        return audit_remark;
    }

    public String getStore_order_id() {
        return store_order_id;
    }

    public String getStore_aftersale_tel() {
        return store_aftersale_tel;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_attr_specs() {
        return goods_attr_specs;
    }

    public String getGoods_buy_num() {
        return goods_buy_num;
    }

    public String getAmt() {
        return amt;
    }

    public String getReason() {
        return reason;
    }

    public String getCreatetime() {
        return createtime;
    }
}
