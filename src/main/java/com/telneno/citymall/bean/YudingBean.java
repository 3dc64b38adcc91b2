/*
 * Holds ten fields, seven Strings and three ints, with one getter and setter each and no logic
 * between them. The String amounts need parsing by callers before any arithmetic. No field is
 * derived from another: group_order_u_beans_ratio, for example, is stored as given, not computed
 * from the two prices.
 */
package com.telneno.citymall.bean;

public class YudingBean {

    private String group_order_price;
    private String group_u_price;
    private String group_order_u_beans_ratio;
    private String current_u_beans_price;
    private String each_id;
    private String each_date_time;
    /**
     * These three ints default to 0, so an unset value and a real zero look the same to callers.
     * Setters accept negatives without any check.
     */
    private int next_group_order_time;
    private int each_surplus;
    private int today_surplus;
    /**
     * A String rather than a boolean, so callers compare its text and must allow for null.
     */
    private String is_show_online_time;

    public String getIs_show_online_time() {
        return is_show_online_time;
    }

    public void setIs_show_online_time(String is_show_online_time) {
        this.is_show_online_time = is_show_online_time;
    }

    public String getGroup_order_price() {
        return group_order_price;
    }

    public void setGroup_order_price(String group_order_price) {
        this.group_order_price = group_order_price;
    }

    public String getGroup_u_price() {
        return group_u_price;
    }

    public void setGroup_u_price(String group_u_price) {
        this.group_u_price = group_u_price;
    }

    public String getGroup_order_u_beans_ratio() {
        return group_order_u_beans_ratio;
    }

    public void setGroup_order_u_beans_ratio(String group_order_u_beans_ratio) {
        this.group_order_u_beans_ratio = group_order_u_beans_ratio;
    }

    public String getCurrent_u_beans_price() {
        return current_u_beans_price;
    }

    public void setCurrent_u_beans_price(String current_u_beans_price) {
        this.current_u_beans_price = current_u_beans_price;
    }

    public String getEach_id() {
        return each_id;
    }

    public void setEach_id(String each_id) {
        this.each_id = each_id;
    }

    public String getEach_date_time() {
        return each_date_time;
    }

    public void setEach_date_time(String each_date_time) {
        this.each_date_time = each_date_time;
    }

    public int getNext_group_order_time() {
        return next_group_order_time;
    }

    public void setNext_group_order_time(int next_group_order_time) {
        this.next_group_order_time = next_group_order_time;
    }

    public int getEach_surplus() {
        return each_surplus;
    }

    public void setEach_surplus(int each_surplus) {
        this.each_surplus = each_surplus;
    }

    public int getToday_surplus() {
        return today_surplus;
    }

    public void setToday_surplus(int today_surplus) {
        this.today_surplus = today_surplus;
    }
}
