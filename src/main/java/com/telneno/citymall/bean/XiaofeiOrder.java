/*
 * Holds a page of records: totalrows, an all_total string, and entries with a creation time, a
 * goods name, two sell prices, a _rank_trans string and a status.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class XiaofeiOrder {

    private String totalrows;
    private String all_total;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public String getAll_total() {
        return all_total;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String createtime;
        private String goods_name;
        private String goods_sell_price;
        private String goods_sell_price2;
        /**
         * The getter keeps the underscore as get_rank_trans, so code that looks the value up by
         * name must use that spelling.
         */
        private String _rank_trans;
        private String status;

        public String getCreatetime() {
            return createtime;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_sell_price() {
            return goods_sell_price;
        }

        public String getGoods_sell_price2() {
            return goods_sell_price2;
        }

        public String get_rank_trans() {
            return _rank_trans;
        }

        public String getStatus() {
            return status;
        }
    }
}
