/*
 * Holds a bankCode, bankName and uuid as strings, filled only from outside because there are no
 * setters.
 */
package com.telneno.citymall.bean;

public class GetThirdBankbean {

    private String bankCode;
    private String bankName;
    private String uuid;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getUuid() {
        return uuid;
    }
}
