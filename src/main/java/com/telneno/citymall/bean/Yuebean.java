/*
 * Holds one String amount, amt, stored and returned unchanged with no parsing.
 */
package com.telneno.citymall.bean;

public class Yuebean {

    private String amt;

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getAmt() {
        return amt;
    }
}
