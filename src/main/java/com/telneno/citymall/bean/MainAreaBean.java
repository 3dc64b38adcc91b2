/*
 * Read-only holder of one area string, null until filled.
 */
package com.telneno.citymall.bean;

public class MainAreaBean {

    private String area;

    public String getArea() {
        return area;
    }
}
