/*
 * Holds a single total_money string, read-only and null until filled.
 */
package com.telneno.citymall.bean;

public class ShopCarPriceBean {

    private String total_money;

    public String getTotal_money() {
        return total_money;
    }
}
