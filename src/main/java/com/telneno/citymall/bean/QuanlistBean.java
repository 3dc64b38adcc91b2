/*
 * Read-only list result with totalrows and entries holding a type code with its title, a status
 * and three time strings: start_time, end_time and updatetime.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class QuanlistBean {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String type;
        private String type_title;
        private String status;
        /**
         * Times are text; comparing them needs parsing into a date or time type, since this class
         * does not fix the stored format.
         */
        private String start_time;
        private String end_time;
        private String updatetime;

        public String getType() {
            return type;
        }

        public String getType_title() {
            return type_title;
        }

        public String getStatus() {
            return status;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getUpdatetime() {
            return updatetime;
        }
    }
}
