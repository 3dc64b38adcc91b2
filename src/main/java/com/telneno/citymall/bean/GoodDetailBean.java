/*
 * Holds a product detail response: the seller's avatar and name, price, stock, sales, shipping and
 * contact data, plus lists of detail images, carousel slides, reviews, selectable specs, and
 * recommended and similar products. The nested classes are non-static inner classes, so each
 * instance needs an enclosing GoodDetailBean. Like and Tui have identical fields but remain
 * separate types. Prices and spec stock here are Strings, unlike FormatBean's double price and int
 * stock, so moving a spec between the two requires parsing.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品信息
 */

public class GoodDetailBean implements Serializable
{
    public String image_head;
    public String nickName;
    public List<Images> images;//商品详情图
    public List<Comments> comments;//评论信息
    public List<Slide> slide;//轮播图
    public String is_sell;//是否上架
    public int sell_count;//销量
    public String productId;
    /**
     * storeId is an int while productId is a String, so they cannot be compared or passed
     * interchangeably without conversion.
     */
    public int storeId;
    public String send_area;
    public String freight;
    public String tel;//电话
    public int product_count;//库存
    public int is_collect;//是否收藏
    public String sell_price;
    public String product_name;
    public String list_img;//封面图
    public String specs_name;
    public List<Specs> specs;//CheckBox属性
    public List<Tui> tui;//推荐产品
    public List<Like> like;//相似产品

    public class Like implements Serializable
    {
        public String productId;
        public String product_name;
        public String sell_price;
        public String list_img;
    }

    public class Tui implements Serializable
    {
        public String productId;
        public String product_name;
        public String sell_price;
        public String list_img;
    }

    //轮播图信息
    public class Slide implements Serializable
    {
        public String imageId;
        public String image_path;
    }

    //评论信息
    public class Comments implements Serializable
    {
        public String memberId;
        /**
         * Review image URLs; null when the review has no images key in the response.
         */
        public List<String> images;
        public String commentId;
        public String image_head;
        public String nickName;
        public int grade;
        public String content;
        public String create_time;
    }

    //选择属性
    public class Specs implements Serializable
    {
        public String specsId;
        public String specs_name;
        public String sell_price;
        public String store_count;
    }

    //图文详情
    public class Images implements Serializable
    {
        public String imageId;
        public String image_path;
    }

}
