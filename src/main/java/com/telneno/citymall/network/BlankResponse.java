package com.telneno.citymall.network;

/**
 * 接口返回 {code, message, data}，data 不指定类型
 */
public class BlankResponse {
    public int code;
    public String message;
    public Object data;
}
