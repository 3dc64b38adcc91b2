/*
 * Models one page of detail rows: totalrows and a list of DatasBean rows, each holding ids, times,
 * and amount, ratio and count values. Every row value is a String, and the methods only store and
 * return them; no amount is computed from a ratio or from another amount. The outer class and its
 * rows implement Serializable, so a whole page can go through Java serialization together.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员分成详情的Bean
 */
public class OrderVipMx implements Serializable {

    /**
     * Text, not a number, and not tied to datas.size(). Parse it before use; parsing throws
     * NumberFormatException on null or non-numeric input.
     */
    private String totalrows;
    /**
     * Null until set. getDatas returns this list itself, so edits made through it change the bean.
     */
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(String totalrows) {
        this.totalrows = totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One detail row. As a static nested class it needs no OrderVipMx instance to create, and it
     * is Serializable so it is written out with the list that holds it.
     */
    public static class DatasBean implements Serializable {
        private String id;
        /**
         * memberId is camelCase among snake_case names. Under a name-based mapper each field binds
         * by its exact spelling, so renaming one changes which key fills it.
         */
        private String memberId;
        private String vcm_id;
        private String vcm_order_id;
        /**
         * updatetime, createtime and send_next_time are raw text; nothing here parses them or
         * checks their order.
         */
        private String updatetime;
        private String createtime;
        private String send_next_time;
        private String num;
        /**
         * send_amt_1, send_amt_2, send_amt and ratio are stored as given, as are send2_amt_1,
         * send2_amt_2 and ratio2. For example, an amt of "100" with a ratio of "0.1" does not fill
         * send_amt with "10" here.
         */
        private String send_amt_1;
        private String send_amt_2;
        private String ratio;
        private String send_amt;
        private String amt;
        private String send2_amt_1;
        private String send2_amt_2;
        private String ratio2;
        private String degree;

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getSend2_amt_1() {
            return send2_amt_1;
        }

        public void setSend2_amt_1(String send2_amt_1) {
            this.send2_amt_1 = send2_amt_1;
        }

        public String getSend2_amt_2() {
            return send2_amt_2;
        }

        public void setSend2_amt_2(String send2_amt_2) {
            this.send2_amt_2 = send2_amt_2;
        }

        public String getRatio2() {
            return ratio2;
        }

        public void setRatio2(String ratio2) {
            this.ratio2 = ratio2;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getVcm_order_id() {
            return vcm_order_id;
        }

        public void setVcm_order_id(String vcm_order_id) {
            this.vcm_order_id = vcm_order_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSend_next_time() {
            return send_next_time;
        }

        public void setSend_next_time(String send_next_time) {
            this.send_next_time = send_next_time;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getSend_amt() {
            return send_amt;
        }

        public void setSend_amt(String send_amt) {
            this.send_amt = send_amt;
        }

        public String getSend_amt_1() {
            return send_amt_1;
        }

        public void setSend_amt_1(String send_amt_1) {
            this.send_amt_1 = send_amt_1;
        }

        public String getSend_amt_2() {
            return send_amt_2;
        }

        public void setSend_amt_2(String send_amt_2) {
            this.send_amt_2 = send_amt_2;
        }

        public String getVcm_id() {
            return vcm_id;
        }

        public void setVcm_id(String vcm_id) {
            this.vcm_id = vcm_id;
        }
    }
}
