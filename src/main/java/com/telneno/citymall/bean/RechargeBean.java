/*
 * Groups a wallet string, an int price and a list of Recharge entries.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class RechargeBean implements Serializable {
    public String wallet;
    public int wallet_price;
    public List<Recharge> list;
}
