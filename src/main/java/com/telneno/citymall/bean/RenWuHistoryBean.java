/*
 * Read-only list of entries, each pairing a day_time string with a status_name; the list is null
 * until filled.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class RenWuHistoryBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String day_time;
        private String status_name;

        public String getDay_time() {
            return day_time;
        }

        public String getStatus_name() {
            return status_name;
        }
    }
}
