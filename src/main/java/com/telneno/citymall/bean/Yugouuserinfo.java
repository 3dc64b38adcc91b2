/*
 * Holds twelve fields, eleven Strings and one list of StatusDataBean name/value pairs, each with a
 * plain getter and setter. No field is converted or checked. Amounts such as amt and
 * due_pay_money2 and values such as is_online stay text for callers to parse, and null means the
 * setter never ran.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Yugouuserinfo {

    private String due_pay_money2;
    private String pay_type;
    private String amt;
    private String is_online;
    private String is_online_time;
    private String goods_id;
    private String sku_id;
    /**
     * reserve_level and reserve_level_name are set separately, so nothing keeps the name in step
     * with the level.
     */
    private String reserve_level;
    private String reserve_level_name;
    private String img_reserve_order;
    /**
     * getStatus_data returns this exact list, so changes a caller makes through it show up in the
     * bean. It is null until setStatus_data runs, so check for null before iterating.
     */
    private List<StatusDataBean> status_data;
    private String is_show_online_time;

    public String getIs_show_online_time() {
        return is_show_online_time;
    }

    public void setIs_show_online_time(String is_show_online_time) {
        this.is_show_online_time = is_show_online_time;
    }

    public String getDue_pay_money2() {
        return due_pay_money2;
    }

    public void setDue_pay_money2(String due_pay_money2) {
        this.due_pay_money2 = due_pay_money2;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getIs_online_time() {
        return is_online_time;
    }

    public void setIs_online_time(String is_online_time) {
        this.is_online_time = is_online_time;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getReserve_level() {
        return reserve_level;
    }

    public void setReserve_level(String reserve_level) {
        this.reserve_level = reserve_level;
    }

    public String getReserve_level_name() {
        return reserve_level_name;
    }

    public void setReserve_level_name(String reserve_level_name) {
        this.reserve_level_name = reserve_level_name;
    }

    public String getImg_reserve_order() {
        return img_reserve_order;
    }

    public void setImg_reserve_order(String img_reserve_order) {
        this.img_reserve_order = img_reserve_order;
    }

    public List<StatusDataBean> getStatus_data() {
        return status_data;
    }

    public void setStatus_data(List<StatusDataBean> status_data) {
        this.status_data = status_data;
    }

    /**
     * A static nested pair of Strings, creatable without an enclosing Yugouuserinfo. It defines no
     * equals or hashCode, so two pairs with the same text are different objects to equals.
     */
    public static class StatusDataBean {

        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
