/*
 * Holds a page of withdraw address entries: a totalrows count string and a list of entries. Each
 * entry has an id, a check flag and nested card details: an address, a remark, a user name and a
 * card number.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class WithdrawAddressBean {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Serializable together with its nested card type, so an entry can be passed as a Serializable
     * extra.
     */
    public static class DatasBean implements Serializable {

        private String id;
        /**
         * Starts false; it is the only entry field with a setter.
         */
        private boolean check;
        private CardDtoBean card_dto;

        public String getId() {
            return id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public CardDtoBean getCard_dto() {
            return card_dto;
        }

        /**
         * Must stay Serializable while its owner is, or serializing an entry with a card set fails
         * with NotSerializableException.
         */
        public static class CardDtoBean implements Serializable {

            private String address;
            private String remark;
            private String user_name;
            private String user_card_no;

            public String getAddress() {
                return address;
            }

            public String getRemark() {
                return remark;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_card_no() {
                return user_card_no;
            }
        }
    }
}
