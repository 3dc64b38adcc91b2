/*
 * Holds one fee_amt string, stored and returned as given.
 */
package com.telneno.citymall.bean;

public class Shouxufei {


    /**
     * fee_amt : 2.00
     */

    String fee_amt;

    public String getFee_amt() {
        return fee_amt;
    }

    public void setFee_amt(String fee_amt) {
        this.fee_amt = fee_amt;
    }
}
