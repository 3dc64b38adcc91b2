/*
 * Holds a paged list of cash ledger records: totalrows as a String plus datas. Each record carries
 * a time, two type codes, an amount, a description, and a goods image and name that are null when
 * the JSON omits them. All values are Strings that callers must parse before any arithmetic.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class FlsCashBean2
{

    private String totalrows;
    private List<DatasEntity> datas;

    public void setTotalrows(String totalrows)
    {
        this.totalrows = totalrows;
    }

    public void setDatas(List<DatasEntity> datas)
    {
        this.datas = datas;
    }

    public String getTotalrows()
    {
        return totalrows;
    }

    public List<DatasEntity> getDatas()
    {
        return datas;
    }

    /**
     * A non-static inner class: code outside FlsCashBean2 can create one only as bean.new
     * DatasEntity(), and each entry keeps a hidden reference to its enclosing bean.
     */
    public class DatasEntity
    {
        private String createtime;
        /**
         * type and amt_type are separate code strings; nothing here maps them to meanings, so
         * compare them as text.
         */
        private String type;
        private String amt_type;
        /**
         * The amount stays as text; Double.parseDouble throws on a null or empty value, so parsing
         * needs a guard.
         */
        private String amt;
        private String content;
        /**
         * Null when the JSON omits it, so image loading must handle a missing value.
         */
        private String order_goods_img;
        private String order_goods_name;

        public void setOrder_goods_img(String order_goods_img)
        {
            this.order_goods_img = order_goods_img;
        }

        public void setCreatetime(String createtime)
        {
            this.createtime = createtime;
        }

        public void setAmt(String amt)
        {
            this.amt = amt;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public void setAmt_type(String amt_type)
        {
            this.amt_type = amt_type;
        }

        public void setOrder_goods_name(String order_goods_name)
        {
            this.order_goods_name = order_goods_name;
        }

        public void setContent(String content)
        {
            this.content = content;
        }

        public String getOrder_goods_img()
        {
            return order_goods_img;
        }

        public String getCreatetime()
        {
            return createtime;
        }

        public String getAmt()
        {
            return amt;
        }

        public String getType()
        {
            return type;
        }

        public String getAmt_type()
        {
            return amt_type;
        }

        public String getOrder_goods_name()
        {
            return order_goods_name;
        }

        public String getContent()
        {
            return content;
        }
    }
}
