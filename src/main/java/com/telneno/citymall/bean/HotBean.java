/*
 * Holds three text values and a selection flag as public fields, starting as null and false.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class HotBean implements Serializable {

    public String hours;
    public String price;
    public String plays;
    public boolean is_select = false;

}
