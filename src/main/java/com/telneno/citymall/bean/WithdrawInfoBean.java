package com.telneno.citymall.bean;

/**
 * Holds one private string with a plain getter and setter.
 */
public class WithdrawInfoBean {

    private String withdraw_amt;

    public String getWithdraw_amt() {
        return withdraw_amt;
    }

    public void setWithdraw_amt(String withdraw_amt) {
        this.withdraw_amt = withdraw_amt;
    }
}
