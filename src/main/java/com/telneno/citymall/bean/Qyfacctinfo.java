/*
 * Holds account details as plain fields with getters and setters: a withdrawal limit, a balance,
 * two status strings, a default bank record, an audit remark and two separate sets of name, phone
 * and idcard. Values are stored exactly as passed, with no parsing or checks.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class Qyfacctinfo implements Serializable {

    /**
     * The limit is kept as a string, so comparing it with an amount needs parsing by the caller;
     * null means it was never set.
     */
    private String withdraw_max_limit;

    public String getWithdraw_max_limit() {
        return withdraw_max_limit;
    }

    public void setWithdraw_max_limit(String withdraw_max_limit) {
        this.withdraw_max_limit = withdraw_max_limit;
    }

    /**
     * For Java serialization of an instance, a non-null defaultBank must itself be of a
     * serializable class, or writing fails.
     */
    private Mybank defaultBank;

    public Mybank getDefaultBank() {
        return defaultBank;
    }

    public void setDefaultBank(Mybank defaultBank) {
        this.defaultBank = defaultBank;
    }

    private String cert_audit_remark;

    public String getCert_audit_remark() {
        return cert_audit_remark;
    }

    public void setCert_audit_remark(String cert_audit_remark) {
        this.cert_audit_remark = cert_audit_remark;
    }

    /**
     * The balance is also a string, so a null or empty value is not the same as zero and must be
     * handled before any arithmetic.
     */
    private String balance_amt;
    /**
     * status and confirm_status are strings, so callers must compare them with equals rather than
     * ==.
     */
    private String status;
    private String confirm_status;
    /**
     * The register_ fields and the cert_ fields below are independent; setting one set never
     * changes the other.
     */
    private String register_name;
    private String register_phone;
    private String register_idcard;
    private String cert_name;
    private String cert_phone;
    private String cert_idcard;

    public String getBalance_amt() {
        return balance_amt;
    }

    public void setBalance_amt(String balance_amt) {
        this.balance_amt = balance_amt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getConfirm_status() {
        return confirm_status;
    }

    public void setConfirm_status(String confirm_status) {
        this.confirm_status = confirm_status;
    }

    public String getRegister_name() {
        return register_name;
    }

    public void setRegister_name(String register_name) {
        this.register_name = register_name;
    }

    public String getRegister_phone() {
        return register_phone;
    }

    public void setRegister_phone(String register_phone) {
        this.register_phone = register_phone;
    }

    public String getRegister_idcard() {
        return register_idcard;
    }

    public void setRegister_idcard(String register_idcard) {
        this.register_idcard = register_idcard;
    }

    public String getCert_name() {
        return cert_name;
    }

    public void setCert_name(String cert_name) {
        this.cert_name = cert_name;
    }

    public String getCert_phone() {
        return cert_phone;
    }

    public void setCert_phone(String cert_phone) {
        this.cert_phone = cert_phone;
    }

    public String getCert_idcard() {
        return cert_idcard;
    }

    public void setCert_idcard(String cert_idcard) {
        this.cert_idcard = cert_idcard;
    }
}
