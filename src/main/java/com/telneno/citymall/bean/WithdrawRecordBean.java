/*
 * Holds a page of withdraw records: a totalrows string and entries with a due amount, a creation
 * time, a status and a status name.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class WithdrawRecordBean {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String due_amt;
        private String createtime;
        /**
         * status and status_name are separate strings, so callers choose which one to compare and
         * which one to show.
         */
        private String status;
        private String status_name;

        public String getDue_amt() {
            return due_amt;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }
    }
}
