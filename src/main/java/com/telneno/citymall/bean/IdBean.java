/*
 * Read-only wrapper for a single id string, null until filled.
 */
package com.telneno.citymall.bean;

public class IdBean {

    private String id;

    public String getId() {
        return id;
    }
}
