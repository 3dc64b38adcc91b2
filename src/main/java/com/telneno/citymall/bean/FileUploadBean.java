/*
 * Wraps an ImgBean whose name string is the only value; getImg returns null when not filled.
 */
package com.telneno.citymall.bean;

public class FileUploadBean {

    private ImgBean img;

    public ImgBean getImg() {
        return img;
    }

    public static class ImgBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
