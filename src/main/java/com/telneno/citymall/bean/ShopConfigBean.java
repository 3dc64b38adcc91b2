/*
 * Holds two option lists, id_country and brand_cat_type, each entry pairing an int value with a
 * name; the two entry types share a shape but are separate classes.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class ShopConfigBean {

    private List<IdCountryBean> id_country;
    private List<BrandCatTypeBean> brand_cat_type;

    public List<IdCountryBean> getId_country() {
        return id_country;
    }

    public List<BrandCatTypeBean> getBrand_cat_type() {
        return brand_cat_type;
    }

    public static class IdCountryBean {

        /**
         * Defaults to 0 when not filled, so 0 cannot be told apart from a missing value.
         */
        private int value;
        private String name;

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }

    public static class BrandCatTypeBean {

        private int value;
        private String name;

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}
