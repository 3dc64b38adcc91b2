/*
 * Read-only result with id, order_sn, seqNo and the holder's cardNo, custName, idNo and phone; no
 * setters exist, so values stay null unless filled by reflection or deserialization.
 */
package com.telneno.citymall.bean;

public class Qyfsendcodebean {

    private String id;
    private String order_sn;
    private String seqNo;
    private String cardNo;
    private String custName;
    private String idNo;
    private String phone;

    public String getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCustName() {
        return custName;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getPhone() {
        return phone;
    }
}
