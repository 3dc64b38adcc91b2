package com.bytedance.sdk.openadsdk;

// Stand-in for the Pangle ad SDK (not served by Maven Central): a load error; the stand-in's loads never fail.
public class CSJAdError {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
