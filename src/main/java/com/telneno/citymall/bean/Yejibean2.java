/*
 * Holds seven values with plain accessors, three typed as Object and four as String. The Object
 * fields accept any value, so code reading getMemberId, getSpreadId1 or getRlevel must check or
 * cast the type it receives.
 */
package com.telneno.citymall.bean;

public class Yejibean2 {

    /**
     * Typed Object, unlike the String fields below, so whatever a setter receives, including null,
     * comes back unchanged.
     */
    private Object memberId;
    private Object spreadId1;
    private Object rlevel;
    private String samt;
    private String samt2;
    private String cnt;
    private String city;

    public Object getMemberId() {
        return memberId;
    }

    public void setMemberId(Object memberId) {
        this.memberId = memberId;
    }

    public Object getSpreadId1() {
        return spreadId1;
    }

    public void setSpreadId1(Object spreadId1) {
        this.spreadId1 = spreadId1;
    }

    public Object getRlevel() {
        return rlevel;
    }

    public void setRlevel(Object rlevel) {
        this.rlevel = rlevel;
    }

    public String getSamt() {
        return samt;
    }

    public void setSamt(String samt) {
        this.samt = samt;
    }

    public String getSamt2() {
        return samt2;
    }

    public void setSamt2(String samt2) {
        this.samt2 = samt2;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
