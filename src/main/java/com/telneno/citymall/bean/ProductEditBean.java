/*
 * Holds a count and a list of EditBean products; count is not tied to list.size().
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品编辑的Bean
 */

public class ProductEditBean implements Serializable {
    public int count;
    public List<EditBean> list;//商品

    public class EditBean implements Serializable{
        public String product_name;
        public int recommend;
        public int is_sell;
        /**
         * store_count is a String while sell_count is an int, so comparing them needs a parse
         * first.
         */
        public String store_count;
        public int sell_count;
        public int status;
        public String list_img;
        public String productId;
        public String sell_price;
    }
}
