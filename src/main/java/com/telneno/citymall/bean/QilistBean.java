/*
 * Read-only list result: totalrows plus entries carrying id, title, pic, status with status_name,
 * buy_status with buy_status_error, several amount strings, left_times, is_run_time, ck_first_amt
 * and a buy_num string list, all null until filled.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class QilistBean {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String id;
        private String title;
        private String pic;
        private String status;
        private String status_name;
        private String buy_status;
        private String buy_status_error;
        /**
         * All amounts are strings, so comparing, for example, remain_amt against min_amt needs
         * both parsed; comparing the strings directly orders text, where "9" sorts after "10".
         */
        private String total_amt;
        private String sell_amt;
        private String remain_amt;
        private String min_amt;
        private String max_amt;
        /**
         * The only field with a setter, so a caller can replace it in place, for example with an
         * updated count, without replacing the whole entry.
         */
        private String left_times;
        private String is_run_time;
        private String ck_first_amt;
        /**
         * Null when never filled; check before iterating.
         */
        private List<String> buy_num;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getBuy_status() {
            return buy_status;
        }

        public String getBuy_status_error() {
            return buy_status_error;
        }

        public String getTotal_amt() {
            return total_amt;
        }

        public String getSell_amt() {
            return sell_amt;
        }

        public String getRemain_amt() {
            return remain_amt;
        }

        public String getMin_amt() {
            return min_amt;
        }

        public String getMax_amt() {
            return max_amt;
        }

        public String getLeft_times() {
            return left_times;
        }

        public void setLeft_times(String left_times) {
            this.left_times = left_times;
        }

        public String getIs_run_time() {
            return is_run_time;
        }

        public String getCk_first_amt() {
            return ck_first_amt;
        }

        public List<String> getBuy_num() {
            return buy_num;
        }
    }
}
