/*
 * Read-only list result with a totalrows count and order entries giving status, verify_time,
 * createtime, sell_price, goods name and image, attr_specs and buy_num.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class OrderHeXiaoBean {

    /**
     * Separate from datas; nothing here keeps it equal to datas.size().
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
        private String status;
        private String verify_time;
        private String createtime;
        /**
         * sell_price and buy_num are text; any arithmetic on them needs both parsed first, and
         * null or non-numeric text makes parsing throw.
         */
        private String sell_price;
        private String goods_name;
        private String attr_specs;
        private String buy_num;
        private String goods_img;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getAttr_specs() {
            return attr_specs;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public String getGoods_img() {
            return goods_img;
        }
    }
}
