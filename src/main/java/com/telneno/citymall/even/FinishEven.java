/*
 * Carries one msg string, fixed at construction and read back by getMsg.
 */
package com.telneno.citymall.even;

public class FinishEven {

    private String msg;

    public FinishEven(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
