/*
 * Holds one poster_url string behind a getter and a setter.
 */
package com.telneno.citymall.bean;

public class ShareImageBean {

    private String poster_url;

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }
}
