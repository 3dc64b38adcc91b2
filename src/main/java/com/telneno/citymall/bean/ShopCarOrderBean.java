/*
 * Holds two order id strings that are set and read independently; either may be null if it was
 * never set.
 */
package com.telneno.citymall.bean;

public class ShopCarOrderBean {

    private String cash_order_id;
    private String beans_order_id;

    public String getCash_order_id() {
        return cash_order_id;
    }

    public void setCash_order_id(String cash_order_id) {
        this.cash_order_id = cash_order_id;
    }

    public String getBeans_order_id() {
        return beans_order_id;
    }

    public void setBeans_order_id(String beans_order_id) {
        this.beans_order_id = beans_order_id;
    }
}
