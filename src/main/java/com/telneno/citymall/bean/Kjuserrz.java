/*
 * Holds ten string fields behind plain getters and setters that only copy values in and out, with
 * no validation or formatting. Every field starts null and stays null until its setter runs. It
 * does not implement Serializable, so, unlike the Serializable beans in this package, it cannot be
 * written with Java object serialization.
 */
package com.telneno.citymall.bean;

public class Kjuserrz {
    private String memberId;
    /**
     * Stored exactly as given, with no trimming or format check.
     */
    private String tel_no;
    private String adapay_memberId;
    private String adapay_settle_acount_id;
    private String card_id;
    private String card_name;
    private String cert_id;
    private String bank_code;
    private String area_code;
    /**
     * Kept as an unchecked string; nothing here verifies its format or that it is non-null before
     * callers use it.
     */
    private String action_url;

    public String getAction_url() {
        return action_url;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAdapay_memberId() {
        return adapay_memberId;
    }

    public void setAdapay_memberId(String adapay_memberId) {
        this.adapay_memberId = adapay_memberId;
    }

    public String getAdapay_settle_acount_id() {
        return adapay_settle_acount_id;
    }

    public void setAdapay_settle_acount_id(String adapay_settle_acount_id) {
        this.adapay_settle_acount_id = adapay_settle_acount_id;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCert_id() {
        return cert_id;
    }

    public void setCert_id(String cert_id) {
        this.cert_id = cert_id;
    }

    public String getTel_no() {
        return tel_no;
    }

    public void setTel_no(String tel_no) {
        this.tel_no = tel_no;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }
}
