/*
 * Read-only entry with a value, a display name and wx_mini_app_origin_id, each null until filled.
 */
package com.telneno.citymall.bean;

public class Qudao {

    private String value;
    private String name;
    private String wx_mini_app_origin_id;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getWx_mini_app_origin_id() {
        return wx_mini_app_origin_id;
    }
}
