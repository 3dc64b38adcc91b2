/*
 * Carries one int type, fixed at construction and read back by getType.
 */
package com.telneno.citymall.even;

public class AttentionEven {

    private int type;

    public AttentionEven(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
