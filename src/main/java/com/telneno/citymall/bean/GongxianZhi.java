/*
 * Holds a paged list of contribution-value records: totalrows, a sum_amt total and datas, where
 * each DatasBean is one ledger entry. An entry records an amount, the amounts before and after it,
 * fee data, the source order and member, status codes with their display text, times, and invoice
 * and payment fields. All values are Strings, so numeric sample values such as amt "2" or
 * createtime "1510623588" must be parsed by the caller, and absent keys leave fields null.
 * DatasBean has its own objectFromData that parses a single entry.
 */
package com.telneno.citymall.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 贡献值
 */
public class GongxianZhi implements Serializable{

    /**
     * totalrows : 12
     * datas : [{"id":"2","memberId":"295","type":"1","all_amt":"3","source_id":"13289","amt":"2","createtime":"1510623588","updatetime":"1510623588","source_halfUserId":"37160","status":"1","status_name":"等待结算","source_id_item":"","source_memberId":"322","content":"贡献值-"}]
     */

    private String totalrows;
    /**
     * A total supplied by the server as text; nothing here recomputes it from datas.
     */
    private String sum_amt;
    /**
     * Null if the response lacks datas; entries keep the order in which they appear in the JSON
     * array.
     */
    private List<DatasBean> datas;

    public String getSum_amt() {
        return sum_amt;
    }

    public void setSum_amt(String sum_amt) {
        this.sum_amt = sum_amt;
    }

    public static TuangouchongzhiMx objectFromData(String str){

        return new Gson().fromJson(str, TuangouchongzhiMx.class);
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
     * Static and Serializable, so a single entry can be created alone and passed on without the
     * outer list.
     */
    public static class DatasBean implements Serializable {
        /**
         * id : 2
         * memberId : 295
         * type : 1
         * all_amt : 3
         * source_id : 13289
         * amt : 2
         * createtime : 1510623588
         * updatetime : 1510623588
         * source_halfUserId : 37160
         * status : 1
         * status_name : 等待结算
         * source_id_item :
         * source_memberId : 322
         * content : 贡献值-
         */

        private String id;
        private String memberId;
        private String type;
        private String amt_type;
        /**
         * due_amt, fee_ratio and fee_amt are independent Strings; no code here checks that they
         * agree with one another or with amt.
         */
        private String due_amt;
        private String fee_ratio;
        private String fee_amt;
        /**
         * Paired with new_amt, which the field comment calls the value after update; both arrive
         * as text.
         */
        private String old_amt;
        private String amt;//贡献值
        private String new_amt;//更新后贡献值
        private String source_id;//来源订单ID
        /**
         * Ten-digit text in the sample; like updatetime, it stays unparsed here.
         */
        private String createtime;
        private String source_memberId;//来源用户ID
        private String source_id_item;//来源sid
        private String status;//状态（0等待冻结1已冻结）
        /**
         * Server-supplied label paired with status; the sample pairs "1" with 等待结算, so screens can
         * show it without mapping codes themselves.
         */
        private String status_name;
        private String status_title;//状态（0预计收益1实际收益）
        private String content;
        private String pay_img;
        private String updatetime;
        /**
         * money and pay_img are plain text; nothing here relates money to amt.
         */
        private String money;
        private String kaipiao;//发票 0不开 1开
        private String order_sn;
        /**
         * Differs from source_id only in spelling; each maps to its own JSON key, so which one is
         * filled depends on the response.
         */
        private String sourceId;
        private String points_amt;
        /**
         * end_time and points_amt are not in the sample and stay null unless the response sends
         * them.
         */
        private String end_time;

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

        public String getSourceId()
        {
            return sourceId;
        }

        public void setSourceId(String sourceId)
        {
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
         * Parses one entry with a new Gson on each call; returns null for null input and throws
         * JsonSyntaxException on malformed JSON.
         */
        public static DatasBean objectFromData(String str){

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
