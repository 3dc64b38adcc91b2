/*
 * Holds a title and an amount as strings, read through getters only.
 */
package com.telneno.citymall.bean;

public class ZczfZFBean {

    private String title;
    private String amt;

    public String getTitle() {
        return title;
    }

    public String getAmt() {
        return amt;
    }
}
