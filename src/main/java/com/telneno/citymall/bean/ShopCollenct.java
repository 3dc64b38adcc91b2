/*
 * Read-only list of entries with id, name, logo and favor_cnt text, plus a check flag that callers
 * can toggle.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class ShopCollenct {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String id;
        private String name;
        private String logo;
        /**
         * Count kept as text; parse before arithmetic.
         */
        private String favor_cnt;
        /**
         * Defaults to false and has the only setter.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getFavor_cnt() {
            return favor_cnt;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
