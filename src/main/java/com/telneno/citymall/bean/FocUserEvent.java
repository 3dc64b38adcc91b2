/*
 * Immutable pair of a memberIds string and an is_focus int, set only in the constructor.
 */
package com.telneno.citymall.bean;

public class FocUserEvent {

    private String memberIds;
    private int is_focus;

    public FocUserEvent(String memberIds, int is_focus) {
        this.memberIds = memberIds;
        this.is_focus = is_focus;
    }
}
