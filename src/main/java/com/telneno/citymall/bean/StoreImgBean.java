/*
 * Serializable holder for one store_img string, read and written directly as a public field.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class StoreImgBean implements Serializable{
    public String store_img;
}
