/*
 * Holds total as text and an untyped child that needs a type check before casting.
 */
package com.telneno.citymall.bean;

public class MsgCountBean {

    private String total;
    private Object child;

    public String getTotal() {
        return total;
    }

    public Object getChild() {
        return child;
    }
}
