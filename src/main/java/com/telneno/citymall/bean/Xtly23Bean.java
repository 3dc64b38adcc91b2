/*
 * Holds a page of entries, each wrapping a single ticket_user record. The record has an id, a
 * name, an image, a status, already_income, degree, total_degree and a start and end time, all
 * strings with getters only.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Xtly23Bean {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private TicketUserBean ticket_user;

        public TicketUserBean getTicket_user() {
            return ticket_user;
        }

        /**
         * Unlike the ticket in Xtly1Bean, no field here has a setter, so records cannot be changed
         * after filling.
         */
        public static class TicketUserBean {

            private String id;
            private String ticket_name;
            private String img;
            private String status;
            private String already_income;
            /**
             * degree and total_degree are both strings; any ratio between them must be parsed by
             * the caller.
             */
            private String degree;
            private String total_degree;
            private String start_time;
            private String end_time;

            public String getId() {
                return id;
            }

            public String getTicket_name() {
                return ticket_name;
            }

            public String getImg() {
                return img;
            }

            public String getStatus() {
                return status;
            }

            public String getAlready_income() {
                return already_income;
            }

            public String getDegree() {
                return degree;
            }

            public String getTotal_degree() {
                return total_degree;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
