/*
 * Read-only set of five strings, balance, card_id, card_name, tel_no and bank_name; balance is
 * text, so numeric use needs parsing, and every field is null until filled.
 */
package com.telneno.citymall.bean;

public class Kuaijie_yinlian {

    private String balance;
    private String card_id;
    private String card_name;
    private String tel_no;
    private String bank_name;

    public String getBalance() {
        return balance;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getTel_no() {
        return tel_no;
    }

    public String getBank_name() {
        return bank_name;
    }
}
