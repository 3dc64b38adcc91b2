/*
 * One page of rows that each report an id, type, time, degree and total_degree, income already
 * received and in all, surplus amount and surplus degree, and a status title.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Dongjiebao {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Every numeric-looking field here is a String, so sums or comparisons need parsing first, and
     * a null or blank value fails Double.parseDouble.
     */
    public static class DatasBean {

        private String id;
        private String type;
        private String createtime;
        private String degree;
        private String total_degree;
        private String already_income;
        private String all_income;
        private String surplus_amt;
        private String surplus_degree;
        /**
         * Only the display title of the status is carried, with no separate status code.
         */
        private String status_title;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDegree() {
            return degree;
        }

        public String getTotal_degree() {
            return total_degree;
        }

        public String getAlready_income() {
            return already_income;
        }

        public String getAll_income() {
            return all_income;
        }

        public String getSurplus_amt() {
            return surplus_amt;
        }

        public String getSurplus_degree() {
            return surplus_degree;
        }

        public String getStatus_title() {
            return status_title;
        }
    }
}
