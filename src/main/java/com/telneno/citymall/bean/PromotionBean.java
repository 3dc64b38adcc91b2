/*
 * Pairs an int with a selection flag; both are set in the constructor and can be changed later
 * through setters, with no checks on either value.
 */
package com.telneno.citymall.bean;

public class PromotionBean {
    private int imgRec;
    private boolean isCheck;

    public PromotionBean(int imgRec, boolean isCheck) {
        this.imgRec = imgRec;
        this.isCheck = isCheck;
    }

    public int getImgRec() {
        return imgRec;
    }

    public void setImgRec(int imgRec) {
        this.imgRec = imgRec;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
