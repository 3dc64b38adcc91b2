/*
 * Read-only holder of a single order_sn string, null until filled.
 */
package com.telneno.citymall.bean;

public class OrderSnBean {

    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
