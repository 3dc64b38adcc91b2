/*
 * One page of service locations, each with area, address, contact name, phone, start date and a
 * location string, plus the total row count as a string.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class CityServiceBean {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String area;
        private String address;
        private String linkman;
        private String phone;
        private String start_date;
        /**
         * A single String whose format is not defined here, so any splitting into coordinates is
         * up to the caller.
         */
        private String location;

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhone() {
            return phone;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getLocation() {
            return location;
        }
    }
}
