/*
 * Bundles camera beauty settings: four effect levels, a filter value and whether the front camera
 * is used. Every field is set at once through the single constructor, which also means the class
 * has no no-argument constructor.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class BeautyBean implements Serializable
{
    public int beauty;
    public int bigEye;
    public int faceLift;
    public int white;

    public int filter;
    public boolean is_front;

    public BeautyBean(int beauty,int bigEye,int faceLift,int white,int filter,boolean is_front)
    {
        this.beauty=beauty;
        this.bigEye=bigEye;
        this.faceLift=faceLift;
        this.white=white;

        this.filter = filter;
        this.is_front=is_front;

    }
}
