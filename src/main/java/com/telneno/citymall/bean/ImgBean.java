/*
 * Holds a single public image path string, null until assigned.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class ImgBean implements Serializable {

    public String image_path;

}
