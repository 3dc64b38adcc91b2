/*
 * Holds a list of DatasEntity rows and a String totalrows, with plain accessors at both levels.
 * totalrows is kept apart from the list, so it can differ from datas.size(), and callers must
 * parse it themselves.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class ZrlistBean {

    private List<DatasEntity> datas;
    private String totalrows;

    public void setDatas(List<DatasEntity> datas) {
        this.datas = datas;
    }

    public void setTotalrows(String totalrows) {
        this.totalrows = totalrows;
    }

    public List<DatasEntity> getDatas() {
        return datas;
    }

    public String getTotalrows() {
        return totalrows;
    }

    /**
     * A non-static inner class, so each row holds an implicit reference to its ZrlistBean and must
     * be built as outer.new DatasEntity(). Its six fields are Strings and stay null until set.
     */
    public class DatasEntity {

        private String createtime;
        private String amount;
        /**
         * in_memberId and in_tel are separate from memberId, and each is set independently with no
         * link between them.
         */
        private String in_memberId;
        private String in_tel;
        private String id;
        private String memberId;

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setIn_memberId(String in_memberId) {
            this.in_memberId = in_memberId;
        }

        public void setIn_tel(String in_tel) {
            this.in_tel = in_tel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getAmount() {
            return amount;
        }

        public String getIn_memberId() {
            return in_memberId;
        }

        public String getIn_tel() {
            return in_tel;
        }

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }
    }
}
