/*
 * Models a paged list reply decoded by Gson: a row count, a summed figure and a list of DatasBean
 * records. The outer objectFromData parses the whole reply, and Gson builds each DatasBean in
 * datas itself. DatasBean.objectFromData is therefore needed only for a single record given alone.
 * Every value, including counts, sums and timestamps, is stored as the String received, so
 * arithmetic or sorting needs explicit parsing by the caller. Keys missing from the JSON leave
 * their fields null rather than empty.
 */
package com.telneno.citymall.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class TuangouchongzhiMx implements Serializable {

    /**
     * Kept as text, so a caller paging through results must parse it; null here means the key was
     * absent, not zero.
     */
    private String totalrows;
    /**
     * Null when the reply has no datas key, while an empty JSON array yields an empty list, so
     * those two cases differ.
     */
    private List<DatasBean> datas;
    /**
     * Taken straight from the reply; nothing in this class computes it from the records in datas.
     */
    private String sum_amt;

    /**
     * Creates a new Gson on each call; a null or empty str returns null and malformed JSON throws
     * JsonSyntaxException.
     */
    public static TuangouchongzhiMx objectFromData(String str) {

        return new Gson().fromJson(str, TuangouchongzhiMx.class);
    }

    public String getSum_amt() {
        return sum_amt;
    }

    public void setSum_amt(String sum_amt) {
        this.sum_amt = sum_amt;
    }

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
     * One record of datas; being a static nested class, Gson can build it without an outer
     * TuangouchongzhiMx instance.
     */
    public static class DatasBean implements Serializable {

        /**
         * amt, new_amt and old_amt are three separate strings, and no code here checks them
         * against each other.
         */
        private String amt;
        private String new_amt;
        private String old_amt;
        private String amt_type;
        private String due_amt;
        private String fee_ratio;
        private String fee_amt;
        /**
         * source_id and sourceId are distinct fields matched to distinct JSON keys, so a reply
         * that uses only one of them leaves the other null.
         */
        private String source_id;
        private String source_memberId;
        private String source_id_item;
        private String type;
        private String content;
        private String id;
        private String createtime;
        private String updatetime;
        private String memberId;

        /**
         * Gson matches these by field name, so moving or regrouping declarations changes nothing
         * in parsing, while renaming one breaks it silently.
         */
        private String pay_img;
        private String status;
        private String status_title;
        private String money;
        private String status_name;
        private String kaipiao;
        private String order_sn;
        private String sourceId;

        /**
         * Parsed the same way as the rest; a reply lacking points_amt, end_time or package_id
         * leaves them null.
         */
        private String points_amt;
        private String end_time;
        private String package_id;

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getPoints_amt() {
            return points_amt;
        }

        public void setPoints_amt(String points_amt) {
            this.points_amt = points_amt;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getKaipiao() {
            return kaipiao;
        }

        public void setKaipiao(String kaipiao) {
            this.kaipiao = kaipiao;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPay_img() {
            return pay_img;
        }

        public void setPay_img(String pay_img) {
            this.pay_img = pay_img;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_title() {
            return status_title;
        }

        public void setStatus_title(String status_title) {
            this.status_title = status_title;
        }

        /**
         * Parses a single record on its own, returning null on null or empty input and throwing on
         * malformed JSON, like the outer objectFromData.
         */
        public static DatasBean objectFromData(String str) {

            return new Gson().fromJson(str, DatasBean.class);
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAmt_type() {
            return amt_type;
        }

        public void setAmt_type(String amt_type) {
            this.amt_type = amt_type;
        }

        public String getDue_amt() {
            return due_amt;
        }

        public void setDue_amt(String due_amt) {
            this.due_amt = due_amt;
        }

        public String getFee_ratio() {
            return fee_ratio;
        }

        public void setFee_ratio(String fee_ratio) {
            this.fee_ratio = fee_ratio;
        }

        public String getFee_amt() {
            return fee_amt;
        }

        public void setFee_amt(String fee_amt) {
            this.fee_amt = fee_amt;
        }

        public String getOld_amt() {
            return old_amt;
        }

        public void setOld_amt(String old_amt) {
            this.old_amt = old_amt;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getNew_amt() {
            return new_amt;
        }

        public void setNew_amt(String new_amt) {
            this.new_amt = new_amt;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }

        public String getSource_memberId() {
            return source_memberId;
        }

        public void setSource_memberId(String source_memberId) {
            this.source_memberId = source_memberId;
        }

        public String getSource_id_item() {
            return source_id_item;
        }

        public void setSource_id_item(String source_id_item) {
            this.source_id_item = source_id_item;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
