/*
 * Holds two public string fields that start null.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class Musics implements Serializable {

    public String style_name;
    public String styleId;

}
