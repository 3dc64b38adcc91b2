/*
 * Holds a count and a page of product summaries, each with an id, a name, a cover image, a price
 * and a looks value, all as public Strings.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class GoodMyBean implements Serializable
{
    public int count;
    public List<GoodMy> list;

    public class GoodMy implements Serializable
    {
        public String productId;
        public String product_name;
        public String list_img;
        public String sell_price;
        public String looks;
    }


}
