/*
 * Carries one image_head string, null until filled because no setter exists.
 */
package com.telneno.citymall.bean;

public class EditInfoBean {

    private String image_head;

    public String getImage_head() {
        return image_head;
    }
}
