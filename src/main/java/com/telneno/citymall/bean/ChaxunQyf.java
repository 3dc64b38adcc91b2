/*
 * Serializable record of an id, customer name, phone, card number and identity number, all strings
 * with getters only, so they stay null unless filled reflectively.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class ChaxunQyf implements Serializable {

    private String id;
    private String custName;
    private String phone;
    private String cardNo;
    private String idNo;

    public String getId() {
        return id;
    }

    public String getCustName() {
        return custName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIdNo() {
        return idNo;
    }
}
