/*
 * Holds a page of ticket entries: a totalrows string and a list whose items each wrap a single
 * ticket. A ticket carries thirteen string fields covering its name, image, prices, counts and buy
 * flags. Only exist has a setter, so it is the one ticket field callers can change after filling.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Xtly1Bean {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Wrapper whose only content is the nested ticket; getTicket returns null if that field was
     * never filled.
     */
    public static class DatasBean {

        private TicketBean ticket;

        public TicketBean getTicket() {
            return ticket;
        }

        public static class TicketBean {

            /**
             * Written in camel case while the other fields use underscores, so its getter is
             * getTicketId.
             */
            private String ticketId;
            private String ticket_name;
            private String img;
            private String price;
            private String once_amt;
            private String all;
            private String total_degree;
            private String day;
            private String send;
            private String exist;
            private String exist_num;
            /**
             * Kept as text, so a buy check compares strings rather than testing a boolean.
             */
            private String is_allow_buy;
            private String button_type;

            public String getTicketId() {
                return ticketId;
            }

            public String getTicket_name() {
                return ticket_name;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }

            public String getOnce_amt() {
                return once_amt;
            }

            public String getAll() {
                return all;
            }

            public String getTotal_degree() {
                return total_degree;
            }

            public String getDay() {
                return day;
            }

            public String getSend() {
                return send;
            }

            public String getExist() {
                return exist;
            }

            /**
             * Overwrites exist without any check on the new value.
             */
            public void setExist(String exist) {
                this.exist = exist;
            }

            public String getExist_num() {
                return exist_num;
            }

            public String getIs_allow_buy() {
                return is_allow_buy;
            }

            public String getButton_type() {
                return button_type;
            }
        }
    }
}
