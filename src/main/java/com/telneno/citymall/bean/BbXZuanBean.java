/*
 * One page of entries where each row wraps a single BeanBean holding the content, times, amount
 * and amount type as strings.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class BbXZuanBean {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * An extra level of nesting: callers reach the amount through getBean(), which returns
         * null if the row has no bean.
         */
        private BeanBean bean;

        public BeanBean getBean() {
            return bean;
        }

        public static class BeanBean {

            private String content;
            private String createtime;
            private String now;
            private String amount_type;
            /**
             * Amount is a String, so parsing a null or non-numeric value is left to the caller.
             */
            private String amount;

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getNow() {
                return now;
            }

            public String getAmount_type() {
                return amount_type;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
