/*
 * Read-only list result: totalrows plus a datas list whose entries each carry an id, two time
 * strings, an amount, a goods image and a status code with its display title.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class OrderBeanYugou {

    /**
     * Kept as text and not computed from datas, so it can differ from datas.size().
     */
    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String id;
        private String createtime;
        private String send_next_time;
        /**
         * Amount as text; parse before arithmetic.
         */
        private String amt;
        private String goods_img;
        private String status;
        private String status_title;

        public String getId() {
            return id;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getSend_next_time() {
            return send_next_time;
        }

        public String getAmt() {
            return amt;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_title() {
            return status_title;
        }
    }
}
