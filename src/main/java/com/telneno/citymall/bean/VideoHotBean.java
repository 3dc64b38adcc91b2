/*
 * Holds an id, days and a price as strings, plus a check flag that, unlike the others, has a
 * setter.
 */
package com.telneno.citymall.bean;

public class VideoHotBean {

    private String id;
    private String days;
    private String price;
    /**
     * Starts false; it is the only field here that can change after the object is filled.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getDays() {
        return days;
    }

    public String getPrice() {
        return price;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
