/*
 * Holds a set of amount, count and ratio values, all as strings, behind getters and setters;
 * nothing is converted, summed or checked.
 */
package com.telneno.citymall.bean;

public class ShequnBean {

    /**
     * The fields have package-private access, so other classes in this package can read or write
     * them directly without the accessors.
     */
    String  today_amt;

    public String getToday_amt() {
        return today_amt;
    }

    public void setToday_amt(String today_amt) {
        this.today_amt = today_amt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * name is declared after its accessors, which Java allows; declaration order does not change
     * how the field is reached.
     */
    String  name;
    /**
     * Each amount below is a string, so any sum or comparison needs parsing first, and a null
     * means the value was never set.
     */
    String  vcm_order_amt;
    String  operate_amt;
    String  payback_amt;
    String  red_amt;
    String  assignment_today;
    String  assignment_15;
    String  today_complete_ratio;

    public String getVcm_order_amt() {
        return vcm_order_amt;
    }

    public void setVcm_order_amt(String vcm_order_amt) {
        this.vcm_order_amt = vcm_order_amt;
    }

    public String getOperate_amt() {
        return operate_amt;
    }

    public void setOperate_amt(String operate_amt) {
        this.operate_amt = operate_amt;
    }

    public String getPayback_amt() {
        return payback_amt;
    }

    public void setPayback_amt(String payback_amt) {
        this.payback_amt = payback_amt;
    }

    public String getRed_amt() {
        return red_amt;
    }

    public void setRed_amt(String red_amt) {
        this.red_amt = red_amt;
    }

    public String getAssignment_today() {
        return assignment_today;
    }

    public void setAssignment_today(String assignment_today) {
        this.assignment_today = assignment_today;
    }

    public String getAssignment_15() {
        return assignment_15;
    }

    public void setAssignment_15(String assignment_15) {
        this.assignment_15 = assignment_15;
    }

    public String getToday_complete_ratio() {
        return today_complete_ratio;
    }

    public void setToday_complete_ratio(String today_complete_ratio) {
        this.today_complete_ratio = today_complete_ratio;
    }
}
