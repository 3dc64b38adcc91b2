/*
 * Wraps a list of rows that each carry one total_amt string; both the list and the amount are null
 * until filled.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Ckyouxianedu {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String total_amt;

        public String getTotal_amt() {
            return total_amt;
        }
    }
}
