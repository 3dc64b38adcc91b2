package com.qq.e.comm.util;

// Stand-in for the GDT (Tencent) ad SDK (not served by Maven Central): a load error; the stand-in's loads never fail.
public class AdError {

    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
