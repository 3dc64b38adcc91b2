/*
 * Holds a goods collection as plain data: a GoodsCollenct carries a count string and a list of
 * ListEntity wrappers, each ListEntity holds one GoodsEntity, and the GoodsEntity carries the
 * item's text fields, three string lists and a local check flag. None of the types contain logic,
 * and each accessor only reads or assigns its field, so no call order is required. Every field
 * stays null, or false for the flag, until it is set. ListEntity and GoodsEntity are non-static
 * inner classes, so each instance is tied to an enclosing instance of the class around it.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsCollenct implements Serializable {

    /**
     * Kept as text and never compared with the size of list here, so the two can disagree, and
     * callers must parse it themselves.
     */
    private String count;

    /**
     * Stored and returned by reference, so a list changed through getList changes this object's
     * contents too; it stays null until setList is called.
     */
    private List<ListEntity> list;

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public String getCount() {
        return count;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * As a non-static inner class it can only be created from an existing GoodsCollenct (outer.new
     * ListEntity()). Java serialization of it also writes that enclosing object, so the outer
     * class must stay Serializable for this to work.
     */
    public class ListEntity implements Serializable {
        /**
         * Null until setGoods runs; getGoods creates nothing on demand, so callers reading nested
         * fields must check it first.
         */
        private GoodsEntity goods;

        public void setGoods(GoodsEntity goods) {
            this.goods = goods;
        }

        public GoodsEntity getGoods() {
            return goods;
        }

        /**
         * The same inner-class rule applies one level deeper: an instance needs an enclosing
         * ListEntity, and serializing it also pulls in that ListEntity and its GoodsCollenct.
         */
        public  class GoodsEntity implements Serializable {

            /**
             * Counts, prices and ids in this class are all held as strings with no parsing or
             * validation, so callers convert them and must handle null or non-numeric text.
             */
            private String sell_count;
            private String sell_price;
            private String beans_sell_price_max;
            private String remark;
            private String area_id;
            private String looks;
            private String sell_price_max;
            private String is_hot;
            private String is_del;
            private String category_id1;
            private String category_id2;
            private String id;
            private String beans_sell_price;
            private String category_id3;
            private String store_id;
            private String image;
            private String sku_ver;
            private String send_exp_spread1_percent;
            private String name;
            private String hot_end_time;
            private String send_exp;
            /**
             * These three lists are stored and handed back as the same references, never copied,
             * so edits made through a getter affect this entity.
             */
            private List<String> detail_image;
            private List<String> slide_image;
            private List<String> attr;
            /**
             * Starts false, and only isCheck and setCheck touch it. Under JavaBeans naming, that
             * pair forms a boolean property called check, not isCheck.
             */
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setSell_count(String sell_count) {
                this.sell_count = sell_count;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public void setBeans_sell_price_max(String beans_sell_price_max) {
                this.beans_sell_price_max = beans_sell_price_max;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setDetail_image(List<String> detail_image) {
                this.detail_image = detail_image;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public void setLooks(String looks) {
                this.looks = looks;
            }

            public void setSell_price_max(String sell_price_max) {
                this.sell_price_max = sell_price_max;
            }

            public void setIs_hot(String is_hot) {
                this.is_hot = is_hot;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public void setCategory_id1(String category_id1) {
                this.category_id1 = category_id1;
            }

            public void setCategory_id2(String category_id2) {
                this.category_id2 = category_id2;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setBeans_sell_price(String beans_sell_price) {
                this.beans_sell_price = beans_sell_price;
            }

            public void setCategory_id3(String category_id3) {
                this.category_id3 = category_id3;
            }

            public void setAttr(List<String> attr) {
                this.attr = attr;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setSku_ver(String sku_ver) {
                this.sku_ver = sku_ver;
            }

            public void setSlide_image(List<String> slide_image) {
                this.slide_image = slide_image;
            }

            public void setSend_exp_spread1_percent(String send_exp_spread1_percent) {
                this.send_exp_spread1_percent = send_exp_spread1_percent;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setHot_end_time(String hot_end_time) {
                this.hot_end_time = hot_end_time;
            }

            public void setSend_exp(String send_exp) {
                this.send_exp = send_exp;
            }

            public String getSell_count() {
                return sell_count;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getBeans_sell_price_max() {
                return beans_sell_price_max;
            }

            public String getRemark() {
                return remark;
            }

            public List<String> getDetail_image() {
                return detail_image;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getLooks() {
                return looks;
            }

            public String getSell_price_max() {
                return sell_price_max;
            }

            public String getIs_hot() {
                return is_hot;
            }

            public String getIs_del() {
                return is_del;
            }

            public String getCategory_id1() {
                return category_id1;
            }

            public String getCategory_id2() {
                return category_id2;
            }

            public String getId() {
                return id;
            }

            public String getBeans_sell_price() {
                return beans_sell_price;
            }

            public String getCategory_id3() {
                return category_id3;
            }

            public List<String> getAttr() {
                return attr;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getImage() {
                return image;
            }

            public String getSku_ver() {
                return sku_ver;
            }

            public List<String> getSlide_image() {
                return slide_image;
            }

            public String getSend_exp_spread1_percent() {
                return send_exp_spread1_percent;
            }

            public String getName() {
                return name;
            }

            public String getHot_end_time() {
                return hot_end_time;
            }

            public String getSend_exp() {
                return send_exp;
            }
        }
    }
}
