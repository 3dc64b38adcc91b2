/*
 * Holds one id string, read through a getter.
 */
package com.telneno.citymall.bean;

public class Zczforder {

    private String id;

    public String getId() {
        return id;
    }
}
