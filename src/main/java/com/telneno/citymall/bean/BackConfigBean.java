/*
 * Wraps one configuration value kept as a String such as "0.00", so the two-place decimal text is
 * kept exactly as the server sent it; callers parse it before doing arithmetic.
 */
package com.telneno.citymall.bean;

public class BackConfigBean
{
    /**
     * member_get_back_money : 0.00
     */

    private String member_get_back_money;

    public String getMember_get_back_money()
    {
        return member_get_back_money;
    }

    public void setMember_get_back_money(String member_get_back_money)
    {
        this.member_get_back_money = member_get_back_money;
    }
}
