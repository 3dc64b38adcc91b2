/*
 * Read-only holder for a list of items, each with an id, name, image, three separate sell prices
 * and a price remark; no setters exist, so values stay null unless filled by reflection or
 * deserialization.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class GoodXiaofeiBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String id;
        private String name;
        private String image;
        /**
         * Prices are text, so any arithmetic needs parsing first, which fails on null or
         * non-numeric values.
         */
        private String sell_price;
        private String sell_price2;
        private String sell_price3;
        private String sell_price_fee_remark;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getSell_price2() {
            return sell_price2;
        }

        public String getSell_price3() {
            return sell_price3;
        }

        public String getSell_price_fee_remark() {
            return sell_price_fee_remark;
        }
    }
}
