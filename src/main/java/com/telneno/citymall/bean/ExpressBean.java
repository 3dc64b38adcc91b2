/*
 * Holds an express_no and company_name string pair, both null until filled.
 */
package com.telneno.citymall.bean;

public class ExpressBean {

    private String express_no;
    private String company_name;

    public String getExpress_no() {
        return express_no;
    }

    public String getCompany_name() {
        return company_name;
    }
}
