/*
 * Nested holder: ShopCarBean wraps a MoneyBean, which lists GoodsBean entries, each owning a list
 * of SkuBean items. The outer two levels are not Serializable while GoodsBean and SkuBean are, and
 * since these are static nested classes a GoodsBean can be serialized alone with its sku list.
 * Check flags on both GoodsBean and SkuBean can be toggled, and SkuBean's buy_num and total_money
 * can be updated, so the lower levels are writable while getMoney and getGoods stay read-only.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Not Serializable, so serializing a ShopCarBean or MoneyBean throws NotSerializableException;
 * pass GoodsBean or SkuBean instead.
 */
public class ShopCarBean {

    private MoneyBean money;

    public MoneyBean getMoney() {
        return money;
    }

    public static class MoneyBean {

        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean implements Serializable {

            /**
             * Separate from each SkuBean's check; nothing here keeps the two in step, so code that
             * selects a store must set its skus itself.
             */
            private boolean check;
            private String store_id;
            private String name;
            private String logo;
            private String remark;
            private String logistics_money;
            /**
             * Starts as an empty ArrayList, so getSku returns a list on a new bean; the getter
             * returns this same list, so adding to it changes the bean.
             */
            private List<SkuBean> sku = new ArrayList<>();

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getLogistics_money() {
                return logistics_money;
            }

            public void setLogistics_money(String logistics_money) {
                this.logistics_money = logistics_money;
            }

            public List<SkuBean> getSku() {
                return sku;
            }

            public static class SkuBean implements Serializable {

                private boolean check;
                private String id;
                private String sku_id;
                private String goods_id;
                private String goods_name;
                private String sku_image;
                private String attr_specs;
                private String sku_price_money;
                /**
                 * Text with a setter, so a new count is written back as a string, e.g.
                 * setBuy_num(String.valueOf(3)).
                 */
                private String buy_num;
                private String balance_store;
                /**
                 * A double, unlike the string prices; defaults to 0.0 until setTotal_money writes
                 * it.
                 */
                private double total_money;

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public String getId() {
                    return id;
                }

                public String getSku_id() {
                    return sku_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getSku_image() {
                    return sku_image;
                }

                public String getAttr_specs() {
                    return attr_specs;
                }

                public String getSku_price_money() {
                    return sku_price_money;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getBalance_store() {
                    return balance_store;
                }

                public void setTotal_money(double total_money) {
                    this.total_money = total_money;
                }
            }
        }
    }
}
