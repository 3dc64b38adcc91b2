package com.telneno.citymall.network;

/**
 * 接口返回 {code, message, data}
 */
public class BaseResponse<T> {
    public int code;
    public String message;
    public T data;
}
