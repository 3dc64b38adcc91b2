/*
 * Pairs an int code and a message string with a MyBean payload.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class UserInfoLiveBean implements Serializable {
    public int code;
    public String message;
    public MyBean data;
}
