/*
 * Read-only pair of an img string and an order_price kept as text.
 */
package com.telneno.citymall.bean;

public class RealBean {

    private String img;
    private String order_price;

    public String getImg() {
        return img;
    }

    public String getOrder_price() {
        return order_price;
    }
}
