/*
 * Carries one error_msg string, read-only and null until filled.
 */
package com.telneno.citymall.bean;

public class Kj_lunxun {

    private String error_msg;

    public String getError_msg() {
        return error_msg;
    }
}
