/*
 * Holds tel, true_name and card_number as strings.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class Saomiaohuitoan implements Serializable {

    /**
     * The fields are public and also have getters and setters, so direct access and the accessors
     * read and write the same value.
     */
    public String tel;
    public String true_name;
    public String card_number;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }
}
