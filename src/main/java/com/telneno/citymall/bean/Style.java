/*
 * Serializable pair of an int styleId and its style_name; StyleListBean keeps styleId as String.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class Style implements Serializable {
    public int styleId;
    public String style_name;
}
