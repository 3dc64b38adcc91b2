/*
 * Carries an id, a name and a list of goods whose only field is an image string. The two-argument
 * constructor sets id and name; the goods list is never assigned in this class, so it stays null
 * unless something fills the field from outside.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class ShopZqBean {

    private String id;
    private String name;
    private List<GoodsBean> goods;

    public ShopZqBean() {
    }

    public ShopZqBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
