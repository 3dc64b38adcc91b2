/*
 * Holds an Info header, a list of ProList product entries and an int count; nothing here ties
 * count to list.size().
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店主视频Bean
 */

public class ProListBean implements Serializable {
    public Info info;
    public List<ProList> list;
    public int count;

    public class Info implements Serializable {
        public String memberId;
        public String storeId;
        public String nickName;
        public String image_head;
    }

    public class ProList implements Serializable {
        public String list_img;
        public String productId;
        public String product_name;
        public String sell_price;
        /**
         * The only field with an initializer; a boolean field would start false even without it.
         */
        public boolean is_check = false;
    }
}
