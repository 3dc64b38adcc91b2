/*
 * Describes a gift as public String fields, plus two client defaults: is_choose starts false and
 * sendType starts as "1".
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class GiftBean implements Serializable
{
    public String giftId;
    public String image;
    public String name;
    public String price;
    public String beans;
    public String poundage;
    public boolean is_choose=false;
    public String sendType="1";//发送方式 0积豆 1福豆

}
