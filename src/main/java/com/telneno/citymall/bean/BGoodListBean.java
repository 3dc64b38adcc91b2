/*
 * One page of goods rows, each pairing a stock string and a goods record with a check flag that,
 * unlike the other row fields, can change after loading.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class BGoodListBean {

    private String totalrows;
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String sku_stock;
        private GoodsBean goods;
        /**
         * Defaults to false; setCheck is the only way to change it, and it is independent of the
         * goods record's status.
         */
        private boolean check;

        public String getSku_stock() {
            return sku_stock;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Serializable on its own even though DatasBean is not, so a goods record can be
         * serialized without its row; with no serialVersionUID declared, changing its fields
         * changes the derived one.
         */
        public static class GoodsBean implements Serializable {

            private String id;
            private String name;
            private String sell_price;
            private String sell_count;
            private String image_trans;
            private String status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getSell_count() {
                return sell_count;
            }

            public String getImage_trans() {
                return image_trans;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
