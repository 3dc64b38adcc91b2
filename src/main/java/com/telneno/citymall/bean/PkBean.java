/*
 * Holds one pk entry's display values as public String fields, including two separate room ids.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

/**
 * pk类
 */

public class PkBean implements Serializable {
    public String nickName;
    public String image_head;
    public String roomId1;
    public String roomId2;
    public String name;
}
