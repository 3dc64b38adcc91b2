/*
 * Models one page of an order list: totalrows and a list of DatasBean order records. Each record
 * carries store, address, status, payment and amount values, an optional Cash_company_info with
 * bank and QR-code image fields, and a list of GoodsSkusBean goods lines. The classes only hold
 * values; no method computes, checks or converts anything. Every non-list value is a String, so
 * amounts, counts and flags reach callers as raw text or null. Every class in the tree implements
 * Serializable, so a whole OrderBean can go through Java serialization together with its records
 * and goods lines.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表的Bean
 */

public class OrderBean implements Serializable {

    /**
     * Kept as text and stored apart from datas; nothing here makes it match datas.size(). A caller
     * that needs a number must parse it, for example Integer.parseInt("25") gives 25, and a null
     * or non-numeric value throws instead.
     */
    private String totalrows;
    /**
     * Null until setDatas runs. getDatas returns this same list object rather than a copy, so
     * adding or removing items through the returned list changes the bean.
     */
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(String totalrows) {
        this.totalrows = totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One order record. As a static nested class it can be created as new OrderBean.DatasBean()
     * without an OrderBean instance. It implements Serializable because serializing an OrderBean
     * writes every element of datas, and an element that is not Serializable makes that write fail
     * with NotSerializableException.
     */
    public static class DatasBean implements Serializable {

        /**
         * Like every value in this record, held as text with no range or format check. A caller
         * that needs a number must parse it and gets NumberFormatException for a non-numeric
         * string.
         */
        private String beans_trade_percent;
        /**
         * Stored separately from pay_channel; setting one leaves the other unchanged.
         */
        private String app_pay_channel;
        private String due_pay_beans;
        private String change_addr_status;
        private String need_apply_send;
        private String vcm_status;
        private String vcm_trans_limit_status;
        /**
         * due_pay_money, due_pay_money2, due_pay_money3 and due_pay_money4 are four independent
         * fields. None is computed from another here, so each must be filled on its own.
         */
        private String due_pay_money4;
        /**
         * member_show_paid_amt4 and member_show_paid_amt, and likewise member_total_amt and
         * member_total_amt2, are separate values with no link kept between them.
         */
        private String member_show_paid_amt4;
        private String due_pay_money3;
        /**
         * Amounts are Strings, so they must be parsed before arithmetic. Joining "10" and "5" with
         * + gives the text "105", not 15, while new BigDecimal("10").add(new BigDecimal("5"))
         * gives 15.
         */
        private String discount_money;
        /**
         * pay_status and cash_pay_status are two separate status fields; updating one does not
         * touch the other.
         */
        private String pay_status;
        /**
         * cash_order_id and beans_order_id are held apart from the record's own id, and nothing
         * here requires any of them to be present.
         */
        private String cash_order_id;
        private String beans_order_id;
        /**
         * Flag-like fields such as this one, is_send and need_apply_send are Strings, not
         * booleans. Tests must compare text with equals rather than ==, which compares references.
         * Calling equals on a constant string also avoids a NullPointerException when the field is
         * null.
         */
        private String is_show_left_times;
        /**
         * The same field name exists on GoodsSkusBean. The order-level and goods-level copies are
         * separate, and nothing here copies one into the other.
         */
        private String goods_vcm_channel;
        private String goods_wait_send_trans;
        /**
         * Held as raw text; no date parsing or format check happens here.
         */
        private String vcm_end_time;
        private String member_total_amt2;
        private String due_pay_money2;
        /**
         * A single String here, while OrderServerPriceBean holds vcm_days as a List<String>, so
         * moving a value between the two beans needs an explicit conversion.
         */
        private String vcm_days;
        private String left_times;
        private String is_send;
        private String receive_time;
        /**
         * Also present on GoodsSkusBean; the two are independent and are not summed or kept in
         * step.
         */
        private String send_shopping_cash;
        private String pay_channel;
        private String cash_pay_status;
        private String cash_pay_pic;
        /**
         * Nested object that stays null when no value was set. Callers must null-check it before
         * reading its bank or image fields, since calling getBank_number() on a null reference
         * throws a NullPointerException.
         */
        private Cash_company_info cash_company_info;
        private String comment_status;
        private String id;
        private String store_name;
        private String store_logo;
        private String store_id;
        /**
         * The mixed naming styles (addr_trueName and statusName next to snake_case names) stand as
         * they are. A name-based mapper binds each field by this exact spelling, so renaming one
         * leaves it unfilled.
         */
        private String addr_trueName;
        private String addr_tel;
        private String store_tel;
        private String addr_detail;
        private String status;
        private String statusName;
        /**
         * goods_cnt is text and is not checked against goods_skus.size(); the two can differ.
         */
        private String goods_cnt;
        /**
         * Creation time as text; nothing here parses it or orders records by it.
         */
        private String createtime;
        private String remark;
        private String pay_acct_type;
        private String member_show_paid_amt;
        private String store_show_paid_amt;
        private String member_total_amt;
        private String shop_total_amt;
        private String due_pay_money;
        /**
         * Goods lines of this order, null when never set. getGoods_skus returns this list itself,
         * so changes made through it change the record.
         */
        private List<GoodsSkusBean> goods_skus;
        /**
         * Like the other money fields, stored as given; nothing here adds it to due_pay_money or
         * any other amount.
         */
        private String logistics_money;

        public String getChange_addr_status() {
            return change_addr_status;
        }

        public void setChange_addr_status(String change_addr_status) {
            this.change_addr_status = change_addr_status;
        }

        public String getNeed_apply_send() {
            return need_apply_send;
        }

        public void setNeed_apply_send(String need_apply_send) {
            this.need_apply_send = need_apply_send;
        }

        public String getVcm_status() {
            return vcm_status;
        }

        public void setVcm_status(String vcm_status) {
            this.vcm_status = vcm_status;
        }

        public String getVcm_trans_limit_status() {
            return vcm_trans_limit_status;
        }

        public void setVcm_trans_limit_status(String vcm_trans_limit_status) {
            this.vcm_trans_limit_status = vcm_trans_limit_status;
        }

        public String getDue_pay_money4() {
            return due_pay_money4;
        }

        public void setDue_pay_money4(String due_pay_money4) {
            this.due_pay_money4 = due_pay_money4;
        }

        public String getMember_show_paid_amt4() {
            return member_show_paid_amt4;
        }

        public void setMember_show_paid_amt4(String member_show_paid_amt4) {
            this.member_show_paid_amt4 = member_show_paid_amt4;
        }

        public String getDue_pay_money3() {
            return due_pay_money3;
        }

        public void setDue_pay_money3(String due_pay_money3) {
            this.due_pay_money3 = due_pay_money3;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(String discount_money) {
            this.discount_money = discount_money;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getCash_order_id() {
            return cash_order_id;
        }

        public void setCash_order_id(String cash_order_id) {
            this.cash_order_id = cash_order_id;
        }

        public String getBeans_order_id() {
            return beans_order_id;
        }

        public void setBeans_order_id(String beans_order_id) {
            this.beans_order_id = beans_order_id;
        }

        public String getIs_show_left_times() {
            return is_show_left_times;
        }

        public void setIs_show_left_times(String is_show_left_times) {
            this.is_show_left_times = is_show_left_times;
        }

        public String getGoods_vcm_channel() {
            return goods_vcm_channel;
        }

        public void setGoods_vcm_channel(String goods_vcm_channel) {
            this.goods_vcm_channel = goods_vcm_channel;
        }

        public String getGoods_wait_send_trans() {
            return goods_wait_send_trans;
        }

        public void setGoods_wait_send_trans(String goods_wait_send_trans) {
            this.goods_wait_send_trans = goods_wait_send_trans;
        }

        public String getVcm_end_time() {
            return vcm_end_time;
        }

        public void setVcm_end_time(String vcm_end_time) {
            this.vcm_end_time = vcm_end_time;
        }

        public String getMember_total_amt2() {
            return member_total_amt2;
        }

        public void setMember_total_amt2(String member_total_amt2) {
            this.member_total_amt2 = member_total_amt2;
        }

        public String getDue_pay_money2() {
            return due_pay_money2;
        }

        public void setDue_pay_money2(String due_pay_money2) {
            this.due_pay_money2 = due_pay_money2;
        }

        public String getVcm_days() {
            return vcm_days;
        }

        public void setVcm_days(String vcm_days) {
            this.vcm_days = vcm_days;
        }

        public String getLeft_times() {
            return left_times;
        }

        public void setLeft_times(String left_times) {
            this.left_times = left_times;
        }

        public String getIs_send() {
            return is_send;
        }

        public void setIs_send(String is_send) {
            this.is_send = is_send;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getSend_shopping_cash() {
            return send_shopping_cash;
        }

        public void setSend_shopping_cash(String send_shopping_cash) {
            this.send_shopping_cash = send_shopping_cash;
        }

        public String getPay_channel() {
            return pay_channel;
        }

        public void setPay_channel(String pay_channel) {
            this.pay_channel = pay_channel;
        }

        public String getApp_pay_channel() {
            return app_pay_channel;
        }

        public void setApp_pay_channel(String app_pay_channel) {
            this.app_pay_channel = app_pay_channel;
        }

        public String getCash_pay_status() {
            return cash_pay_status;
        }

        public void setCash_pay_status(String cash_pay_status) {
            this.cash_pay_status = cash_pay_status;
        }

        public String getCash_pay_pic() {
            return cash_pay_pic;
        }

        public void setCash_pay_pic(String cash_pay_pic) {
            this.cash_pay_pic = cash_pay_pic;
        }

        /**
         * Returns the stored object itself, so setting a field on the result changes this record.
         */
        public Cash_company_info getCash_company_info() {
            return cash_company_info;
        }

        public void setCash_company_info(Cash_company_info cash_company_info) {
            this.cash_company_info = cash_company_info;
        }

        public String getComment_status() {
            return comment_status;
        }

        public void setComment_status(String comment_status) {
            this.comment_status = comment_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getAddr_trueName() {
            return addr_trueName;
        }

        public void setAddr_trueName(String addr_trueName) {
            this.addr_trueName = addr_trueName;
        }

        public String getAddr_tel() {
            return addr_tel;
        }

        public String getStore_tel() {
            return store_tel;
        }

        public String getLogistics_money() {
            return logistics_money;
        }

        public void setLogistics_money(String logistics_money) {
            this.logistics_money = logistics_money;
        }

        public void setStore_tel(String store_tel) {
            this.store_tel = store_tel;
        }

        public void setAddr_tel(String addr_tel) {
            this.addr_tel = addr_tel;
        }

        public String getAddr_detail() {
            return addr_detail;
        }

        public void setAddr_detail(String addr_detail) {
            this.addr_detail = addr_detail;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getGoods_cnt() {
            return goods_cnt;
        }

        public void setGoods_cnt(String goods_cnt) {
            this.goods_cnt = goods_cnt;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPay_acct_type() {
            return pay_acct_type;
        }

        public void setPay_acct_type(String pay_acct_type) {
            this.pay_acct_type = pay_acct_type;
        }

        public String getMember_show_paid_amt() {
            return member_show_paid_amt;
        }

        public void setMember_show_paid_amt(String member_show_paid_amt) {
            this.member_show_paid_amt = member_show_paid_amt;
        }

        public String getStore_show_paid_amt() {
            return store_show_paid_amt;
        }

        public void setStore_show_paid_amt(String store_show_paid_amt) {
            this.store_show_paid_amt = store_show_paid_amt;
        }

        public String getMember_total_amt() {
            return member_total_amt;
        }

        public void setMember_total_amt(String member_total_amt) {
            this.member_total_amt = member_total_amt;
        }

        public String getShop_total_amt() {
            return shop_total_amt;
        }

        public void setShop_total_amt(String shop_total_amt) {
            this.shop_total_amt = shop_total_amt;
        }

        public String getDue_pay_money() {
            return due_pay_money;
        }

        public void setDue_pay_money(String due_pay_money) {
            this.due_pay_money = due_pay_money;
        }

        public String getDue_pay_beans() {
            return due_pay_beans;
        }

        public void setDue_pay_beans(String due_pay_beans) {
            this.due_pay_beans = due_pay_beans;
        }

        public String getBeans_trade_percent() {
            return beans_trade_percent;
        }

        public void setBeans_trade_percent(String beans_trade_percent) {
            this.beans_trade_percent = beans_trade_percent;
        }

        public List<GoodsSkusBean> getGoods_skus() {
            return goods_skus;
        }

        public void setGoods_skus(List<GoodsSkusBean> goods_skus) {
            this.goods_skus = goods_skus;
        }

        /**
         * Bank and QR-code image details attached to an order record. It is a static nested class
         * that implements Serializable, which lets it be written out along with its DatasBean; all
         * five values are plain Strings.
         */
        public static class Cash_company_info implements Serializable {

            private String bank_addr;
            private String bank_username;
            /**
             * As a String it keeps leading zeros, such as in "0012", that a numeric type would
             * reduce to 12.
             */
            private String bank_number;
            /**
             * Both QR-code fields hold Strings, not image data; nothing here loads or checks what
             * they refer to.
             */
            private String img_alipay_qrcode;
            /**
             * The field, getter and setter all use the spelling img_wexin_qrcode, so any key bound
             * to this field must use that same spelling.
             */
            private String img_wexin_qrcode;

            public String getImg_alipay_qrcode() {
                return img_alipay_qrcode;
            }

            public void setImg_alipay_qrcode(String img_alipay_qrcode) {
                this.img_alipay_qrcode = img_alipay_qrcode;
            }

            public String getImg_wexin_qrcode() {
                return img_wexin_qrcode;
            }

            public void setImg_wexin_qrcode(String img_wexin_qrcode) {
                this.img_wexin_qrcode = img_wexin_qrcode;
            }

            public String getBank_addr() {
                return bank_addr;
            }

            public void setBank_addr(String bank_addr) {
                this.bank_addr = bank_addr;
            }

            public String getBank_username() {
                return bank_username;
            }

            public void setBank_username(String bank_username) {
                this.bank_username = bank_username;
            }

            public String getBank_number() {
                return bank_number;
            }

            public void setBank_number(String bank_number) {
                this.bank_number = bank_number;
            }
        }

        /**
         * One goods line inside an order record. It is static nested and Serializable, so each
         * element of goods_skus can be written out with its DatasBean.
         */
        public static class GoodsSkusBean implements Serializable {

            /**
             * total_beans and total_money are stored, not computed. With buy_num "2" and
             * sell_price "9.90", nothing here produces "19.80"; getTotal_money returns whatever
             * setTotal_money stored, or null.
             */
            private String total_beans;
            private String goods_vcm_channel;
            private String total_money;
            private String goods_name;
            private String goods_id;
            private String attr_specs;
            private String buy_num;
            private String sell_price;
            /**
             * sell2_price is a separate price from sell_price, and pay_type1 and pay_type2 are two
             * independent fields; none is derived from another.
             */
            private String sell2_price;
            private String pay_type1;
            private String pay_type2;
            /**
             * Same name as DatasBean.due_pay_money2 but a different field on a different object;
             * the goods-line value does not feed the order-level one.
             */
            private String due_pay_money2;
            /**
             * Name used as it stands; the value is an uninterpreted String.
             */
            private String shenhezhuangt;
            private String beans_sell_price;//积分
            /**
             * Image reference held as text; nothing here loads it.
             */
            private String goods_img;
            private String send_shopping_cash;

            public String getPay_type1() {
                return pay_type1;
            }

            public void setPay_type1(String pay_type1) {
                this.pay_type1 = pay_type1;
            }

            public String getPay_type2() {
                return pay_type2;
            }

            public void setPay_type2(String pay_type2) {
                this.pay_type2 = pay_type2;
            }

            public String getSell2_price() {
                return sell2_price;
            }

            public void setSell2_price(String sell2_price) {
                this.sell2_price = sell2_price;
            }

            public String getDue_pay_money2() {
                return due_pay_money2;
            }

            public void setDue_pay_money2(String due_pay_money2) {
                this.due_pay_money2 = due_pay_money2;
            }

            public String getGoods_vcm_channel() {
                return goods_vcm_channel;
            }

            public void setGoods_vcm_channel(String goods_vcm_channel) {
                this.goods_vcm_channel = goods_vcm_channel;
            }

            public String getSend_shopping_cash() {
                return send_shopping_cash;
            }

            public void setSend_shopping_cash(String send_shopping_cash) {
                this.send_shopping_cash = send_shopping_cash;
            }

            public String getShenhezhuangt() {
                return shenhezhuangt;
            }

            public void setShenhezhuangt(String shenhezhuangt) {
                this.shenhezhuangt = shenhezhuangt;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getAttr_specs() {
                return attr_specs;
            }

            public void setAttr_specs(String attr_specs) {
                this.attr_specs = attr_specs;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(String buy_num) {
                this.buy_num = buy_num;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getBeans_sell_price() {
                return beans_sell_price;
            }

            public void setBeans_sell_price(String beans_sell_price) {
                this.beans_sell_price = beans_sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public String getTotal_beans() {
                return total_beans;
            }

            public void setTotal_beans(String total_beans) {
                this.total_beans = total_beans;
            }
        }
    }
}
