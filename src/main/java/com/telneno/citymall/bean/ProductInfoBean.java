/*
 * Holds one product's details along with slide and images lists. Imgs and Slide have the same two
 * fields but are distinct inner classes, so a List<Slide> cannot be assigned to a List<Imgs>.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情的Bean
 */
public class ProductInfoBean implements Serializable {

    public int category_id;
    public String productId;
    public String list_img;
    public String freight;
    public String sell_price;
    public String product_name;
    public List<Slide> slide;
    public List<FormatBean> specs;
    public List<Imgs> images;

    public class Imgs implements Serializable{
        public String imageId;
        public String image_path;
    }
    public class Slide implements Serializable{
        public String imageId;
        public String image_path;
    }
}
