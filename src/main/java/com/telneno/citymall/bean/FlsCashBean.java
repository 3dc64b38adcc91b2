/*
 * One page of rows, each with an amount, content and time as strings, plus the total row count as
 * a string; amt must be parsed before it is used in arithmetic.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class FlsCashBean {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String amt;
        private String content;
        private String createtime;

        public String getAmt() {
            return amt;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
