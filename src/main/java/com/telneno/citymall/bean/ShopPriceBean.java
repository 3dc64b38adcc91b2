/*
 * Holds an order price as a string, read through a getter only.
 */
package com.telneno.citymall.bean;

public class ShopPriceBean {

    private String order_price;

    public String getOrder_price() {
        return order_price;
    }
}
