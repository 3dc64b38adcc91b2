/*
 * Holds three values from one response (a count, an amount and a use flag), each as a String ("0"
 * in the sample). Callers must therefore compare is_use as text, or parse it, before making any
 * numeric check.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class CkmyfirstBean implements Serializable {
    /**
     * ck_first_cnt : 0
     * ck_first_amt : 0
     * is_use : 0
     */

    private String ck_first_cnt;
    private String ck_first_amt;
    private String is_use;

    public String getCk_first_cnt() {
        return ck_first_cnt;
    }

    public void setCk_first_cnt(String ck_first_cnt) {
        this.ck_first_cnt = ck_first_cnt;
    }

    public String getCk_first_amt() {
        return ck_first_amt;
    }

    public void setCk_first_amt(String ck_first_amt) {
        this.ck_first_amt = ck_first_amt;
    }

    public String getIs_use() {
        return is_use;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }
}
