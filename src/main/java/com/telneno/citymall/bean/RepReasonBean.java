/*
 * Holds one list of strings named second, null until filled.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class RepReasonBean {

    private List<String> second;

    public List<String> getSecond() {
        return second;
    }
}
