/*
 * Carries one order_sn string, which stays null unless filled reflectively because there is no
 * setter.
 */
package com.telneno.citymall.bean;

public class AccountBackBean {

    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
