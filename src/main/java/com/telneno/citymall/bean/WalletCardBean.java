/*
 * Wraps one MoneyEntity, which holds eight private strings with setters and getters and does no
 * arithmetic among them. MoneyEntity is an inner, non-static class, so creating one with new needs
 * an existing WalletCardBean, written as bean.new MoneyEntity(). Every figure is stored as text,
 * so totals, comparisons or formatting must parse it first. A field that was never set is null.
 */
package com.telneno.citymall.bean;

public class WalletCardBean {

    /**
     * Null until setMoney runs; getMoney returns the same reference with no copy or null check.
     */
    private MoneyEntity money;

    public void setMoney(MoneyEntity money) {
        this.money = money;
    }

    public MoneyEntity getMoney() {
        return this.money;
    }

    public class MoneyEntity {//钱包余额相关

        private String total_amt;//创业商家总收入
        private String wait_in_wallet_amt;//以上时间引入待结算的
        private String store_member_id;

        private String today_amt;//今日收益
        private String in_wallet_amt;//	总收入 排除掉 仲裁扣除和 已经提现的
        private String wallet_amt;//钱包余额
        private String wallet_type;
        private String total_now_amt;//我的总资产

        /**
         * Setters store values unchecked, so empty or non-numeric text passes through to any
         * caller that parses it.
         */
        public void setTotal_amt(String total_amt) {
            this.total_amt = total_amt;
        }

        public void setWait_in_wallet_amt(String wait_in_wallet_amt) {
            this.wait_in_wallet_amt = wait_in_wallet_amt;
        }

        public void setStore_member_id(String store_member_id) {
            this.store_member_id = store_member_id;
        }

        public void setToday_amt(String today_amt) {
            this.today_amt = today_amt;
        }

        public void setIn_wallet_amt(String in_wallet_amt) {
            this.in_wallet_amt = in_wallet_amt;
        }

        public void setWallet_amt(String wallet_amt) {
            this.wallet_amt = wallet_amt;
        }

        public void setWallet_type(String wallet_type) {
            this.wallet_type = wallet_type;
        }

        public void setTotal_now_amt(String total_now_amt) {
            this.total_now_amt = total_now_amt;
        }

        public String getTotal_amt() {

            return total_amt;
        }

        public String getWait_in_wallet_amt() {
            return wait_in_wallet_amt;
        }

        public String getStore_member_id() {
            return store_member_id;
        }

        public String getToday_amt() {
            return today_amt;
        }

        public String getIn_wallet_amt() {
            return in_wallet_amt;
        }

        public String getWallet_amt() {
            return wallet_amt;
        }

        public String getWallet_type() {
            return wallet_type;
        }

        public String getTotal_now_amt() {
            return total_now_amt;
        }
    }
}
