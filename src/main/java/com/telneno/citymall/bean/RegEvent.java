/*
 * Pairs a flag with a price string; both are set in the constructor and only read afterward.
 */
package com.telneno.citymall.bean;

public class RegEvent {

    private String flag;
    private String price;

    public RegEvent(String flag, String price) {
        this.flag = flag;
        this.price = price;
    }

    public String getFlag() {
        return flag;
    }

    public String getPrice() {
        return price;
    }
}
