/*
 * Same two fields as Style, but styleId is text, so converting it needs Integer.parseInt.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

/**
 * 文件描述：分类的Bean
 */
public class StyleListBean implements Serializable {
    public String styleId;
    public String style_name;
}
