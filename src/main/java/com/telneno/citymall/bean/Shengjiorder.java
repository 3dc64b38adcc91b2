/*
 * Read-only result bundling an order with level_name and amt, a pay_trade holding order_sn, and a
 * list of pay_channels entries each giving one value.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Shengjiorder {

    /**
     * Each part is a separate nullable field; reading order_sn requires getPay_trade to return
     * non-null first.
     */
    private OrderBean order;
    private PayTradeBean pay_trade;
    private List<PayChannelsBean> pay_channels;

    public OrderBean getOrder() {
        return order;
    }

    public PayTradeBean getPay_trade() {
        return pay_trade;
    }

    public List<PayChannelsBean> getPay_channels() {
        return pay_channels;
    }

    public static class OrderBean {

        private String level_name;
        private String amt;

        public String getLevel_name() {
            return level_name;
        }

        public String getAmt() {
            return amt;
        }
    }

    public static class PayTradeBean {

        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }

    public static class PayChannelsBean {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
