/*
 * Serializable read-only address record with addressId, trueName, tel, area, address and
 * is_default; is_default is text, so callers compare its string value rather than a boolean.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class ShopAddressBean implements Serializable {

    private String addressId;
    private String trueName;
    private String tel;
    private String area;
    private String address;
    private String is_default;

    public String getAddressId() {
        return addressId;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getTel() {
        return tel;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }
}
