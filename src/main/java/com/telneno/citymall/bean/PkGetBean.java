/*
 * Two int wallet values held as public fields; each is 0 unless set.
 */
package com.telneno.citymall.bean;

public class PkGetBean {
    public int wallet1;
    public int wallet2;

}
