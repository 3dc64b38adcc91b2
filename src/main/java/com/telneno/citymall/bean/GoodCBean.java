/*
 * One page of goods rows, each combining a goods record, its store, the list of its skus and an
 * area_money_img string. GoodsBean and SkusBean, with the types they hold, implement Serializable,
 * so either can be serialized on its own; the page, the row and StoreBean do not. All values
 * arrive as strings or lists of strings. The only fields that can change after loading are a sku's
 * buySku and buyNum.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class GoodCBean {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String area_money_img;
        /**
         * getGoods, getStore and getSkus each return null when that part was not filled, so
         * callers check each one before use.
         */
        private GoodsBean goods;
        private StoreBean store;
        private List<SkusBean> skus;

        public String getArea_money_img() {
            return area_money_img;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public StoreBean getStore() {
            return store;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        /**
         * With no serialVersionUID declared, the serial id is derived from the class shape, so
         * adding or removing a field makes copies serialized earlier unreadable.
         */
        public static class GoodsBean implements Serializable {

            private String id;
            private String name;
            private String image;
            private String sell_price;
            private String sell2_price;
            private String sell_count;
            /**
             * price_max, sell_price and sell2_price are separate strings, and nothing here relates
             * them, so any price range shown from them is built by the caller.
             */
            private String price_max;
            private String pay_channel;
            private String vcm_channel;
            /**
             * A List of strings; serializing this record needs the list object itself to be
             * serializable, as ArrayList is.
             */
            private List<String> vcm_days;
            private String is_add_cart;
            private String is_collect;
            private String el_comp_url;
            private String vod;
            private String remark;
            private String send_contri;
            private String send_dou_froze_times;
            private List<String> slide_image;
            private List<String> detail_image;
            /**
             * Aafter_sales_arr implements Serializable because GoodsBean holds a list of it; a
             * non-serializable element would make serializing the goods throw
             * NotSerializableException.
             */
            private List<Aafter_sales_arr> after_sales_arr;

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

            public String getSell2_price() {
                return sell2_price;
            }

            public String getSell_count() {
                return sell_count;
            }

            public String getPrice_max() {
                return price_max;
            }

            public String getPay_channel() {
                return pay_channel;
            }

            public String getVcm_channel() {
                return vcm_channel;
            }

            public List<String> getVcm_days() {
                return vcm_days;
            }

            public String getIs_add_cart() {
                return is_add_cart;
            }

            public String getIs_collect() {
                return is_collect;
            }

            public String getEl_comp_url() {
                return el_comp_url;
            }

            public String getVod() {
                return vod;
            }

            public String getRemark() {
                return remark;
            }

            public String getSend_contri() {
                return send_contri;
            }

            public String getSend_dou_froze_times() {
                return send_dou_froze_times;
            }

            public List<String> getSlide_image() {
                return slide_image;
            }

            public List<String> getDetail_image() {
                return detail_image;
            }

            public List<Aafter_sales_arr> getAfter_sales_arr() {
                return after_sales_arr;
            }

            public static class Aafter_sales_arr implements Serializable {

                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        /**
         * Not Serializable; only DatasBean holds it, not GoodsBean or SkusBean, so serializing
         * either of those never reaches it.
         */
        public static class StoreBean {

            private String id;
            private String name;
            private String logo;
            private String aftersale_tel;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getAftersale_tel() {
                return aftersale_tel;
            }
        }

        public static class SkusBean implements Serializable {

            private String id;
            private String image;
            private String sell_price;
            private String sell2_price;
            /**
             * total_store is a String, so a stock check must parse it, and a null or non-numeric
             * value fails Integer.parseInt.
             */
            private String total_store;
            private List<String> attr_specs;
            /**
             * show_price nests two list levels: each ShowPriceBean holds a list of ValueBean, and
             * each ValueBean carries name_befor, value and name strings.
             */
            private List<ShowPriceBean> show_price;
            /**
             * Unlike the other sku fields, buySku and buyNum have setters, so they hold values
             * written after loading; both default to null.
             */
            private String buySku;
            private String buyNum;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getSell2_price() {
                return sell2_price;
            }

            public String getTotal_store() {
                return total_store;
            }

            public List<String> getAttr_specs() {
                return attr_specs;
            }

            public List<ShowPriceBean> getShow_price() {
                return show_price;
            }

            public String getBuySku() {
                return buySku;
            }

            public void setBuySku(String buySku) {
                this.buySku = buySku;
            }

            public String getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(String buyNum) {
                this.buyNum = buyNum;
            }

            /**
             * ShowPriceBean and ValueBean must stay Serializable because SkusBean holds them;
             * otherwise serializing a sku would throw NotSerializableException.
             */
            public static class ShowPriceBean implements Serializable {

                private List<ValueBean> value;

                public List<ValueBean> getValue() {
                    return value;
                }

                public static class ValueBean implements Serializable {

                    private String name_befor;
                    private String value;
                    private String name;

                    public String getName_befor() {
                        return name_befor;
                    }

                    public String getValue() {
                        return value;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
