/*
 * Holds a balance as a string with a getter only.
 */
package com.telneno.citymall.bean;

public class WalletBean {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
