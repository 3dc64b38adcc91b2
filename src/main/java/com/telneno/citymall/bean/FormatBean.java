/*
 * One selectable product spec: id, name, price as a double and stock as an int, all public fields.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class FormatBean implements Serializable
{
    public String specsId;
    public String specs_name;
    public double sell_price;//属性金额,作为价格
    public int store_count;//库存

}
