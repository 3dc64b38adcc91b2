/*
 * Wraps a list of categories, each with an id, a title and a mutable checked flag; only check can
 * be changed after the object is filled.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class GoodTypeBean {

    private List<CategoryBean> category;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public static class CategoryBean {

        private String id;
        private String title;
        /**
         * Defaults to false.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
