/*
 * Read-only list of bank card entries with id, two bank name fields, bankCode, cardNo, custName,
 * phone, idNo and token_no strings.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Qyf_paybanklist {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String id;
        /**
         * bankName and bank_name are separate fields filled independently; reading one never falls
         * back to the other, so a caller wanting whichever is present must check both for null.
         */
        private String bankName;
        private String bank_name;
        private String bankCode;
        private String cardNo;
        private String custName;
        private String phone;
        private String idNo;
        private String token_no;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCustName() {
            return custName;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getToken_no() {
            return token_no;
        }
    }
}
