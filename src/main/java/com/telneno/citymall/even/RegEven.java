/*
 * Carries a phone string, given at construction and read back by getPhone.
 */
package com.telneno.citymall.even;

public class RegEven {

    private String phone;
    private String password;

    public RegEven(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
