/*
 * Holds six String fields with a getter and setter each, and no conversion or checks. money stays
 * text, so summing or comparing amounts needs parsing by callers. pay_channel and pay_channel_name
 * are stored independently, so nothing keeps them consistent.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

/**
 * Implements Serializable and holds only Strings, so Java serialization writes all six fields
 * directly.
 */
public class ZczfZForderBean implements Serializable {
    private String memberId;
    private String money;
    private String pay_channel;
    private String pay_channel_name;
    private String third_order_id;
    private String pay_time;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public String getPay_channel_name() {
        return pay_channel_name;
    }

    public void setPay_channel_name(String pay_channel_name) {
        this.pay_channel_name = pay_channel_name;
    }

    public String getThird_order_id() {
        return third_order_id;
    }

    public void setThird_order_id(String third_order_id) {
        this.third_order_id = third_order_id;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }


}
