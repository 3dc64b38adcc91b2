/*
 * Three-level category tree: each top level holds an int id, a title and a second list, whose
 * entries each hold a third list of leaf id and title pairs.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class ProductCategoryBeen {

    /**
     * Ints default to 0 when never filled, so 0 cannot tell an absent id from a real one.
     */
    private int id;
    private String title;
    /**
     * Writable through setCheck; defaults to false.
     */
    private boolean check;
    private List<SecondBean> second;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<SecondBean> getSecond() {
        return second;
    }

    public static class SecondBean {

        private int id;
        private String title;
        private List<ThirdBean> third;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ThirdBean> getThird() {
            return third;
        }

        public static class ThirdBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
