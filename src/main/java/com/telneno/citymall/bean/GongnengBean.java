/*
 * Immutable pair of a name and an imgname string, both set once in the constructor and only read
 * afterwards.
 */
package com.telneno.citymall.bean;

public class GongnengBean {

    private String name;
    private String imgname;

    public GongnengBean(String name, String imgname) {
        this.name = name;
        this.imgname = imgname;
    }

    public String getName() {
        return name;
    }

    public String getImgname() {
        return imgname;
    }
}
