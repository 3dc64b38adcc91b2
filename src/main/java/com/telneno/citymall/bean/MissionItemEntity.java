/*
 * Holds seven string fields behind plain getters and setters that only copy values, with no
 * checks, so each field stays null until set and call order never matters.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class MissionItemEntity implements Serializable {

    private String id;
    private String ticket_name;
    private String img;
    private String second_name;
    /**
     * Stored as an unparsed string.
     */
    private String period;
    private String production;
    /**
     * Kept as text; nothing in this class limits it to a fixed set of values, so callers comparing
     * it must handle unexpected or null strings.
     */
    private String button_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSecond_name() {
        return second_name;
    }

    public void setSecond_name(String second_name) {
        this.second_name = second_name;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getProduction() {
        return production;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public String getButton_type() {
        return button_type;
    }

    public void setButton_type(String button_type) {
        this.button_type = button_type;
    }
}
