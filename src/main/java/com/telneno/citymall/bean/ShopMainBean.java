/*
 * Holds the data for one shop screen as plain fields behind getters and setters: a single banner2
 * string, a list of banner entries, category entries, products, stores with their own product
 * lists, two lists of the shared GoodCBean.DatasBean.GoodsBean type, and a MyShopInfo block of
 * counts. Nothing is computed or checked; each getter returns the stored reference and each setter
 * replaces it, so a list obtained from a getter and then edited changes what this bean holds. Any
 * field never set stays null, and the nested types are static, so they can be built without an
 * enclosing ShopMainBean.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class ShopMainBean implements Serializable {
    /**
     * banner2 is a lone string kept apart from the banner list; setting one does not touch the
     * other.
     */
    public String getBanner2() {
        return banner2;
    }

    public void setBanner2(String banner2) {
        this.banner2 = banner2;
    }

    private String banner2;

    /**
     * area and goods share one element type but are separate lists; the same item may sit in both,
     * and neither is filled from the other.
     */
    public List<GoodCBean.DatasBean.GoodsBean> getArea() {
        return area;
    }

    public void setArea(List<GoodCBean.DatasBean.GoodsBean> area) {
        this.area = area;
    }

    private List<GoodCBean.DatasBean.GoodsBean> area;
    public List<GoodCBean.DatasBean.GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodCBean.DatasBean.GoodsBean> goods) {
        this.goods = goods;
    }

    private List<GoodCBean.DatasBean.GoodsBean> goods;
    /**
     * my_shop_info is null until set, so a caller reading its counts must check it first.
     */
    private MyShopInfo my_shop_info;
    /**
     * The banner, category, product and store lists are each independent; an empty list and a null
     * field are different states, and a caller must handle both.
     */
    private List<BannerBeen> banner;
    private List<CategoryBeen> category;
    private List<ProductBeen> product;
    private List<BusinessBeen> store;

    public MyShopInfo getMy_shop_info() {
        return my_shop_info;
    }

    public void setMy_shop_info(MyShopInfo my_shop_info) {
        this.my_shop_info = my_shop_info;
    }

    public List<BannerBeen> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBeen> banner) {
        this.banner = banner;
    }

    public List<CategoryBeen> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBeen> category) {
        this.category = category;
    }

    public List<ProductBeen> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBeen> product) {
        this.product = product;
    }

    public List<BusinessBeen> getStore() {
        return store;
    }

    public void setStore(List<BusinessBeen> store) {
        this.store = store;
    }

    /**
     * One banner entry: url_type is stored beside url as a separate string, and nothing here ties
     * the two together or checks their values.
     */
    public static class BannerBeen implements Serializable{
        private String id;
        private String image_path;
        private String title;
        private String url;

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl_type() {
            return url_type;
        }

        public void setUrl_type(String url_type) {
            this.url_type = url_type;
        }

        private String url_type;
    }

    /**
     * One category entry with the same id, title, url_type and url strings as a banner entry, but
     * with an img_url in place of image_path.
     */
    public static class CategoryBeen implements Serializable{
        private String id;
        private String title;
        private String img_url;
        private String url_type;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getUrl_type() {
            return url_type;
        }

        public void setUrl_type(String url_type) {
            this.url_type = url_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One product row: productId and isHot are ints, while sell_count and sell_price are strings,
     * so comparing or summing those two needs parsing by the caller, and a missing value reads as
     * null rather than zero.
     */
    public static class ProductBeen implements Serializable{
        private int productId;
        private String list_img;
        /**
         * isHot is an int, so an unset value reads as 0; the shown code gives no other meaning to
         * its values.
         */
        private int isHot;
        private String product_name;
        private String sell_count;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getList_img() {
            return list_img;
        }

        public void setList_img(String list_img) {
            this.list_img = list_img;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getSell_count() {
            return sell_count;
        }

        public void setSell_count(String sell_count) {
            this.sell_count = sell_count;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        private String sell_price;
    }

    /**
     * One store with its own product list: goods_nums is a string kept apart from goods_tui, so it
     * is not derived from that list's size and the two can disagree, for example a goods_nums of
     * "12" with a three-item list.
     */
    public static class BusinessBeen implements Serializable{
        private int storeId;
        private String store_name;
        private String goods_nums;

        public List<BusinessProductBeen> getGoods_tui() {
            return goods_tui;
        }

        public void setGoods_tui(List<BusinessProductBeen> goods_tui) {
            this.goods_tui = goods_tui;
        }

        /**
         * goods_tui is null until set; getGoods_tui returns this same list, not a copy.
         */
        private List<BusinessProductBeen> goods_tui;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getStore_img() {
            return store_img;
        }

        public void setStore_img(String store_img) {
            this.store_img = store_img;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getGoods_nums() {
            return goods_nums;
        }

        public void setGoods_nums(String goods_nums) {
            this.goods_nums = goods_nums;
        }

        private String store_img;

        /**
         * A store's product entry carries only productId, list_img, product_name and sell_price, a
         * subset of the fields on ProductBeen, with no isHot or sell_count.
         */
        public static class BusinessProductBeen implements Serializable{
            private int productId;
            private String list_img;
            private String product_name;
            private String sell_price;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getList_img() {
                return list_img;
            }

            public void setList_img(String list_img) {
                this.list_img = list_img;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }


        }

    }

    /**
     * Every count here is a string, so a value such as "0" must be parsed before any arithmetic,
     * and a null means the count was never set.
     */
    public static class MyShopInfo implements Serializable {
        /**
         * coupon_cnt : 0
         * goods_cart_cnt : 0
         * favorite_cnt : 0
         * visit_log_cnt : 0
         */

        private String coupon_cnt;
        private String goods_cart_cnt;
        private String favorite_cnt;
        private String visit_log_cnt;

        public String getVisit_log_cnt() {
            return visit_log_cnt;
        }

        public void setVisit_log_cnt(String visit_log_cnt) {
            this.visit_log_cnt = visit_log_cnt;
        }

        public String getFavorite_cnt() {
            return favorite_cnt;
        }

        public void setFavorite_cnt(String favorite_cnt) {
            this.favorite_cnt = favorite_cnt;
        }

        public String getGoods_cart_cnt() {
            return goods_cart_cnt;
        }

        public void setGoods_cart_cnt(String goods_cart_cnt) {
            this.goods_cart_cnt = goods_cart_cnt;
        }

        public String getCoupon_cnt() {
            return coupon_cnt;
        }

        public void setCoupon_cnt(String coupon_cnt) {
            this.coupon_cnt = coupon_cnt;
        }
    }
}
