/*
 * Holds an id, name and icon string, each read through a getter and never set here.
 */
package com.telneno.citymall.bean;

public class Gongneangitem {

    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
