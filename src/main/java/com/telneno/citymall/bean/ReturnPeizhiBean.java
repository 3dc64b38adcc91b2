/*
 * Holds three lists that are read together: refund types, reason strings and express entries, with
 * each entry a small public-field class.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class ReturnPeizhiBean implements Serializable {

    /**
     * refund_type : [{"name":"仅退款","desc":"未收到货(包含未签收)，或卖家约定不需要退货","value":0},{"name":"退货退款","desc":"已收到货，需退换已收到的货物","value":1},{"name":"换货","desc":"已收到货,需要重新发一个新的商品","value":2}]
     * reason : ["协商一致退款","收货地址填写错误","我不想买了等原因"]
     * express : [{"no":"1","name":"顺丰快递"}]
     */

    public List<RefundTypeBean> refund_type;
    /**
     * reason holds plain strings with no id, so an entry is identified only by its text or its
     * position.
     */
    public List<String> reason;
    public List<ExpressBean> express;

    public static class RefundTypeBean implements Serializable {
        /**
         * name : 仅退款
         * desc : 未收到货(包含未签收)，或卖家约定不需要退货
         * value : 0
         */

        public String name;
        public String desc;
        /**
         * value is the int that tells refund types apart; name and desc are only text.
         */
        public int value;
    }

    public static class ExpressBean implements Serializable {
        /**
         * no : 1
         * name : 顺丰快递
         */

        public String no;
        public String name;
    }
}
