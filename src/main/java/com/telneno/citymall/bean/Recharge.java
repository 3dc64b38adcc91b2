/*
 * Public fields for one entry; is_select starts false until code sets it.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class Recharge implements Serializable {
    public String price;
    public String num;
    public boolean is_select = false;

}
