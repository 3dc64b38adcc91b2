/*
 * Holds a set of price totals (total_money through total_money4, total_beans, discount_money,
 * logistics_money) plus a vcm_days list, each exposed through a plain getter and setter. All
 * amounts are Strings with no arithmetic here. Unlike most beans in this package, the class does
 * not implement Serializable.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class OrderServerPriceBean {

    private String total_money;
    private String total_beans;
    private String discount_money;
    private String logistics_money;
    /**
     * total_money2, total_money3 and total_money4 are independent fields; none is derived from
     * total_money.
     */
    private String total_money2;

    private String total_money3;
    private String total_money4;

    public String getTotal_money4() {
        return total_money4;
    }

    public void setTotal_money4(String total_money4) {
        this.total_money4 = total_money4;
    }

    /**
     * A normal field even though it is declared between methods. It is null until set, and
     * getVcm_days returns the stored list itself.
     */
    private List<String> vcm_days;

    public void setTotal_money2(String total_money2) {
        this.total_money2 = total_money2;
    }

    public String getTotal_money2() {
        return total_money2;
    }

    public String getTotal_money3() {
        return total_money3;
    }

    public void setTotal_money3(String total_money3) {
        this.total_money3 = total_money3;
    }

    public String getLogistics_money() {
        return logistics_money;
    }

    public void setLogistics_money(String logistics_money) {
        this.logistics_money = logistics_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getTotal_beans() {
        return total_beans;
    }

    public void setTotal_beans(String total_beans) {
        this.total_beans = total_beans;
    }

    public List<String> getVcm_days() {
        return vcm_days;
    }

    public void setVcm_days(List<String> vcm_days) {
        this.vcm_days = vcm_days;
    }
}
