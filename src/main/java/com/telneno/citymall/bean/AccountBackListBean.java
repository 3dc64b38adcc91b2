/*
 * One page of records: the row count as a string and a list of entries, each holding a phone,
 * times, and a status code with its display name.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class AccountBackListBean {

    /**
     * Kept as a String, so callers must parse it to get a count, and it is null when absent.
     */
    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String getback_tel;
        private String createtime;
        private String status_name;
        private String status;
        private String operate_time;

        public String getGetback_tel() {
            return getback_tel;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getStatus() {
            return status;
        }

        public String getOperate_time() {
            return operate_time;
        }
    }
}
