/*
 * Serializable read-only record of one bank card: id, bankName, bankCode, cardNo and phone, all
 * strings with no setters, so they stay null unless filled by reflection or deserialization.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class Mybank implements Serializable {

    private String id;
    private String bankName;
    private String bankCode;
    private String cardNo;
    private String phone;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPhone() {
        return phone;
    }
}
