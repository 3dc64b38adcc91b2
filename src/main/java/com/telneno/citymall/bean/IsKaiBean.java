/*
 * Holds eight values that are read and written only through plain getters and setters, with no
 * logic or checks, so call order does not matter. The is_kai value is the only int field; the
 * other seven are strings that stay null until assigned, including beans_price and is_kai_price,
 * which hold amounts as text.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class IsKaiBean implements Serializable {

    /**
     * Defaults to 0, so an instance that was never set cannot be told apart from one explicitly
     * set to 0.
     */
    private int is_kai;
    private String is_kai_title;
    private String is_kai_info;
    private String is_kai_button;
    private String is_kai_price;
    private String is_kai_note;
    private String beans_price;
    private String roomId;

    public int getIs_kai() {
        return is_kai;
    }

    public void setIs_kai(int is_kai) {
        this.is_kai = is_kai;
    }

    public String getIs_kai_title() {
        return is_kai_title;
    }

    public void setIs_kai_title(String is_kai_title) {
        this.is_kai_title = is_kai_title;
    }

    public String getIs_kai_info() {
        return is_kai_info;
    }

    public void setIs_kai_info(String is_kai_info) {
        this.is_kai_info = is_kai_info;
    }

    public String getIs_kai_button() {
        return is_kai_button;
    }

    public void setIs_kai_button(String is_kai_button) {
        this.is_kai_button = is_kai_button;
    }

    public String getIs_kai_price() {
        return is_kai_price;
    }

    public void setIs_kai_price(String is_kai_price) {
        this.is_kai_price = is_kai_price;
    }

    public String getIs_kai_note() {
        return is_kai_note;
    }

    public void setIs_kai_note(String is_kai_note) {
        this.is_kai_note = is_kai_note;
    }

    public String getBeans_price() {
        return beans_price;
    }

    public void setBeans_price(String beans_price) {
        this.beans_price = beans_price;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
