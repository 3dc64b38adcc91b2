/*
 * Holds a paged list of log rows: a totalrows string and datas, a list of DatasBean records made
 * of plain strings with accessors. Nothing converts or validates values, so each rate, *_amt value
 * and app_color stays as text, and any field never set is null. Neither class implements
 * Serializable. DatasBean is static, so rows can be built on their own.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class WalletLogBean {

    /**
     * Text form of a count, independent of datas; nothing keeps it equal to datas.size(), so parse
     * it before any paging arithmetic.
     */
    private String totalrows;
    /**
     * Null when never set; setDatas stores the caller's own list reference, so later changes to
     * that list show through getDatas.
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

    public static class DatasBean {

        private String createtime;
        private String updatetime;
        private String memberId;
        private String member_image;

        /**
         * wallet_type, opt_type, amt_type and source_type are four independent strings; no enum or
         * check restricts their values.
         */
        private String wallet_type;
        private String opt_type;
        private String amt_type;
        private String source_type;
        /**
         * source_id and source_id_item are separate strings, each null until set.
         */
        private String source_id;
        private String content;
        private String source_id_item;
        /**
         * rate and rate_amt are stored separately, and nothing here derives rate_amt from rate and
         * amt, so a caller showing both takes them as given.
         */
        private String rate;
        private String due_amt;//原价
        private String amt;
        /**
         * old_amt, amt and new_amt are set one by one, with no arithmetic link between them
         * enforced.
         */
        private String old_amt;
        private String app_color;//颜色
        private String new_amt;
        private String rate_amt;

        /**
         * Returns app_color as stored; turning it into a color value, and handling null or bad
         * text, falls to the caller.
         */
        public String getApp_color() {
            return app_color;
        }

        public void setApp_color(String app_color) {
            this.app_color = app_color;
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

        public String getMember_image() {
            return member_image;
        }

        public void setMember_image(String member_image) {
            this.member_image = member_image;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getWallet_type() {
            return wallet_type;
        }

        public void setWallet_type(String wallet_type) {
            this.wallet_type = wallet_type;
        }

        public String getOpt_type() {
            return opt_type;
        }

        public void setOpt_type(String opt_type) {
            this.opt_type = opt_type;
        }

        public String getAmt_type() {
            return amt_type;
        }

        public void setAmt_type(String amt_type) {
            this.amt_type = amt_type;
        }

        public String getSource_type() {
            return source_type;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }

        public String getSource_id_item() {
            return source_id_item;
        }

        public void setSource_id_item(String source_id_item) {
            this.source_id_item = source_id_item;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getDue_amt() {
            return due_amt;
        }

        public void setDue_amt(String due_amt) {
            this.due_amt = due_amt;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getRate_amt() {
            return rate_amt;
        }

        public void setRate_amt(String rate_amt) {
            this.rate_amt = rate_amt;
        }

        public String getOld_amt() {
            return old_amt;
        }

        public void setOld_amt(String old_amt) {
            this.old_amt = old_amt;
        }

        public String getNew_amt() {
            return new_amt;
        }

        public void setNew_amt(String new_amt) {
            this.new_amt = new_amt;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
