/*
 * Holds an openid string with a getter only.
 */
package com.telneno.citymall.bean;

public class WxBindBean {

    private String openid;

    public String getOpenid() {
        return openid;
    }
}
