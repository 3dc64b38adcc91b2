/*
 * A date group of goods, each with an id, name, image and price; the group and every goods entry
 * carry their own check flag.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class FootprintBean {

    private String date;
    private List<GoodsBean> goods;
    /**
     * Group and item flags are independent: setCheck on the group does not touch its goods, so
     * selecting a whole group means looping over getGoods().
     */
    private boolean check;

    public String getDate() {
        return date;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public static class GoodsBean {

        private String id;
        private String name;
        private String image;
        private String sell_price;
        private boolean check;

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
