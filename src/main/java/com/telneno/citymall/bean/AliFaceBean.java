/*
 * Holds a single string, CertifyId, with a plain getter and setter; it stays null until set.
 */
package com.telneno.citymall.bean;

public class AliFaceBean {

    private String CertifyId;

    public String getCertifyId() {
        return CertifyId;
    }

    public void setCertifyId(String CertifyId) {
        this.CertifyId = CertifyId;
    }
}
