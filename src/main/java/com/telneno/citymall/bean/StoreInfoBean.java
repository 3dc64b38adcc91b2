/*
 * Serializable holder of twelve public String fields, read and written directly without getters,
 * setters or checks; every field starts null.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class StoreInfoBean implements Serializable {
    public String address;
    public String area;
    public String company_name;
    public String express;
    public String memberId;
    public String send_area;
    public String storeId;
    public String store_img;
    public String store_name;
    public String tel;
    public String trueName;
    public String wallet;
}
