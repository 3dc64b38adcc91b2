/*
 * Holds a paged reply: a totalrows string and a list of DatasBean rows, each a flat set of string
 * fields with getters and setters. Neither class implements Serializable. There is no parsing
 * method here, so whatever builds an instance must fill the fields by name. Any field left unset
 * stays null, which callers must allow for before parsing numbers or counts.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Tuangouorderlist {

    /**
     * A count in text form; parse it before comparing with datas.size(), and expect null when it
     * was never set.
     */
    private String totalrows;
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
     * Static, so rows can be created without an enclosing Tuangouorderlist; its twelve fields are
     * independent strings.
     */
    public static class DatasBean {

        private String each_id;
        private String memberId;
        private String date_time;
        /**
         * price_amt and u_price_amt are kept apart with no relation enforced, and each must be
         * parsed on its own before any arithmetic.
         */
        private String price_amt;
        private String u_price_amt;
        /**
         * wait_cnt, return_cnt, win_cnt and not_win_cnt are four separate strings; nothing here
         * sums them or checks them against each other, so any total must be parsed and added by
         * the caller.
         */
        private String wait_cnt;
        private String return_cnt;
        private String win_cnt;
        private String not_win_cnt;
        private String each_status_name;
        private String group_beans_amt;
        private String group_coupon_amt;

        public String getGroup_coupon_amt() {
            return group_coupon_amt;
        }

        public void setGroup_coupon_amt(String group_coupon_amt) {
            this.group_coupon_amt = group_coupon_amt;
        }

        public String getGroup_beans_amt() {
            return group_beans_amt;
        }

        public void setGroup_beans_amt(String group_beans_amt) {
            this.group_beans_amt = group_beans_amt;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getEach_id() {
            return each_id;
        }

        public void setEach_id(String each_id) {
            this.each_id = each_id;
        }

        public String getDate_time() {
            return date_time;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        public String getPrice_amt() {
            return price_amt;
        }

        public void setPrice_amt(String price_amt) {
            this.price_amt = price_amt;
        }

        public String getU_price_amt() {
            return u_price_amt;
        }

        public void setU_price_amt(String u_price_amt) {
            this.u_price_amt = u_price_amt;
        }

        public String getWait_cnt() {
            return wait_cnt;
        }

        public void setWait_cnt(String wait_cnt) {
            this.wait_cnt = wait_cnt;
        }

        public String getReturn_cnt() {
            return return_cnt;
        }

        public void setReturn_cnt(String return_cnt) {
            this.return_cnt = return_cnt;
        }

        public String getWin_cnt() {
            return win_cnt;
        }

        public void setWin_cnt(String win_cnt) {
            this.win_cnt = win_cnt;
        }

        public String getNot_win_cnt() {
            return not_win_cnt;
        }

        public void setNot_win_cnt(String not_win_cnt) {
            this.not_win_cnt = not_win_cnt;
        }

        public String getEach_status_name() {
            return each_status_name;
        }

        public void setEach_status_name(String each_status_name) {
            this.each_status_name = each_status_name;
        }
    }
}
