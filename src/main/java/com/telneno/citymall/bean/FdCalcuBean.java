/*
 * Holds two calculated results, fudou and money, as decimal Strings such as "0.00", so the
 * server's two-place formatting is kept for display.
 */
package com.telneno.citymall.bean;

public class FdCalcuBean
{
    /**
     * fudou : 0.00
     * money : 0.00
     */

    private String fudou;
    private String money;

    public String getFudou()
    {
        return fudou;
    }

    public void setFudou(String fudou)
    {
        this.fudou = fudou;
    }

    public String getMoney()
    {
        return money;
    }

    public void setMoney(String money)
    {
        this.money = money;
    }
}
