/*
 * Carries flag, memberId, position and type, all set once in the constructor; nothing in the class
 * changes them afterward.
 */
package com.telneno.citymall.bean;

public class RefreshEvent {

    private String flag;
    private String memberId;
    private int position;
    private int type;

    public RefreshEvent(String flag, String memberId, int position, int type) {
        this.flag = flag;
        this.memberId = memberId;
        this.position = position;
        this.type = type;
    }
}
