/*
 * A total row count string and rows of fudou_amt, content and createtime strings, none of which
 * can be set after loading.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class FlsFdBean {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String fudou_amt;
        private String content;
        private String createtime;

        public String getFudou_amt() {
            return fudou_amt;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
