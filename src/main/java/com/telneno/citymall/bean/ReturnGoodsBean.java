/*
 * Read-only list result: totalrows plus entries with store_name, goods name, image, attr specs,
 * goods_buy_num, amt_goods and audit_status_name, all strings.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class ReturnGoodsBean {

    /**
     * Stored separately from datas, so it need not match datas.size().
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
        private String store_name;
        private String goods_name;
        private String goods_img;
        private String goods_attr_specs;
        /**
         * goods_buy_num and amt_goods are text, so any totals need both parsed, and null or
         * non-numeric text makes parsing fail.
         */
        private String goods_buy_num;
        private String amt_goods;
        private String audit_status_name;

        public String getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_attr_specs() {
            return goods_attr_specs;
        }

        public String getGoods_buy_num() {
            return goods_buy_num;
        }

        public String getAmt_goods() {
            return amt_goods;
        }

        public String getAudit_status_name() {
            return audit_status_name;
        }
    }
}
