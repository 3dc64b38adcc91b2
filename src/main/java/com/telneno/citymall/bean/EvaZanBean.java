/*
 * Carries a count and a flag, both strings, with getters only.
 */
package com.telneno.citymall.bean;

public class EvaZanBean {

    private String count;
    private String flag;

    public String getCount() {
        return count;
    }

    public String getFlag() {
        return flag;
    }
}
