/*
 * Holds one page of records: a totalrows string and a list of entries. Each entry has a title, an
 * amount, a pay time, left_times, a status name and area_each_status.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class TuangouOrder {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One record; left_times is the only field with a setter, so it alone can change after the
     * record is filled.
     */
    public static class DatasBean {

        private String title;
        private String amt;
        private String pay_time;
        private String left_times;
        private String status_name;
        private String area_each_status;

        public String getTitle() {
            return title;
        }

        public String getAmt() {
            return amt;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getLeft_times() {
            return left_times;
        }

        /**
         * Replaces the stored string; nothing here checks the new value.
         */
        public void setLeft_times(String left_times) {
            this.left_times = left_times;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getArea_each_status() {
            return area_each_status;
        }
    }
}
