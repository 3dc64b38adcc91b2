/*
 * Wraps one store record with a name, a logo, a goods count, a sold count and an is_favor flag.
 * All values are strings with getters only.
 */
package com.telneno.citymall.bean;

public class StoreOtherBean {

    private StoreBean store;

    public StoreBean getStore() {
        return store;
    }

    public static class StoreBean {

        private String name;
        private String logo;
        private String goods_cnt;
        private String goods_sell_cnt;
        /**
         * Kept as a string, so callers compare text rather than test a boolean.
         */
        private String is_favor;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getGoods_cnt() {
            return goods_cnt;
        }

        public String getGoods_sell_cnt() {
            return goods_sell_cnt;
        }

        public String getIs_favor() {
            return is_favor;
        }
    }
}
