/*
 * Holds one snapshot of String values plus one nested MemberEntity. Each field has its own getter
 * and setter, and nothing is parsed, checked or linked between fields. Counts and amounts stay
 * Strings, so callers must convert them and handle null, which is what any field holds until its
 * setter runs. The outer object and MemberEntity both implement Serializable, so Java
 * serialization can write the whole pair together.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

/**
 * Fields are declared in several groups between the accessors. The cert and dou accessors appear
 * above the fields they use, which Java allows and which has no effect on behaviour.
 */
public class XingTuanBean implements Serializable {
    private String all_child;
    private String contri;
    /**
     * getMember returns this same instance, so changes made through it change this bean's data.
     * The field is null until setMember is called.
     */
    private MemberEntity member;
    private String spread_name;
    private String spread_phone;
    private String vip_child;
    private String my_vip_child;
    private String my_child;
    private String points;
    private String points_froze;
    private String means_froze_amt;

    public String getCert_not_ok_child() {
        return cert_not_ok_child;
    }

    public void setCert_not_ok_child(String cert_not_ok_child) {
        this.cert_not_ok_child = cert_not_ok_child;
    }

    public String getCertok_child() {
        return certok_child;
    }

    public void setCertok_child(String certok_child) {
        this.certok_child = certok_child;
    }

    public String getAll_certok_child() {
        return all_certok_child;
    }

    public void setAll_certok_child(String all_certok_child) {
        this.all_certok_child = all_certok_child;
    }

    /**
     * No field here is computed from another: all_certok_child is stored exactly as given, not
     * summed from certok_child or any other child count.
     */
    private String cert_not_ok_child;
    private String certok_child;
    private String all_certok_child;

    public String getMeans_froze_amt() {
        return means_froze_amt;
    }

    public void setMeans_froze_amt(String means_froze_amt) {
        this.means_froze_amt = means_froze_amt;
    }

    public String getDou() {
        return dou;
    }

    public void setDou(String dou) {
        this.dou = dou;
    }

    public String getDou_froze() {
        return dou_froze;
    }

    public void setDou_froze(String dou_froze) {
        this.dou_froze = dou_froze;
    }

    public String getDou_consume() {
        return dou_consume;
    }

    public void setDou_consume(String dou_consume) {
        this.dou_consume = dou_consume;
    }

    /**
     * dou, dou_froze and dou_consume are independent Strings, so setting one never updates the
     * others.
     */
    private String dou;
    private String dou_froze;
    private String dou_consume;

    public void setAll_child(String all_child) {
        this.all_child = all_child;
    }

    public void setContri(String contri) {
        this.contri = contri;
    }

    public void setMember(MemberEntity member) {
        this.member = member;
    }

    public void setSpread_name(String spread_name) {
        this.spread_name = spread_name;
    }

    public void setSpread_phone(String spread_phone) {
        this.spread_phone = spread_phone;
    }

    public void setVip_child(String vip_child) {
        this.vip_child = vip_child;
    }

    public void setMy_vip_child(String my_vip_child) {
        this.my_vip_child = my_vip_child;
    }

    public void setMy_child(String my_child) {
        this.my_child = my_child;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPoints_froze(String points_froze) {
        this.points_froze = points_froze;
    }

    public String getAll_child() {
        return all_child;
    }

    public String getContri() {
        return contri;
    }

    public MemberEntity getMember() {
        return member;
    }

    public String getSpread_name() {
        return spread_name;
    }

    public String getSpread_phone() {
        return spread_phone;
    }

    public String getVip_child() {
        return vip_child;
    }

    public String getMy_vip_child() {
        return my_vip_child;
    }

    public String getMy_child() {
        return my_child;
    }

    public String getPoints() {
        return points;
    }

    public String getPoints_froze() {
        return points_froze;
    }

    /**
     * A non-static inner class: each instance keeps an implicit reference to the XingTuanBean it
     * was created from, so it must be built as outer.new MemberEntity(). Serializing it also
     * writes that enclosing XingTuanBean.
     */
    public class MemberEntity implements Serializable {
        private String code;
        private String level_name;
        private String level;
        private String level_img;
        private String nickName;
        private String tel;
        private String image_head;
        private String memberId;


        /**
         * username, nickName and memberId are set and read independently, with no fallback from
         * one to another when a value is null.
         */
        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLevel_img(String level_img) {
            this.level_img = level_img;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setImage_head(String image_head) {
            this.image_head = image_head;
        }

        public String getCode() {
            return code;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getLevel() {
            return level;
        }

        public String getLevel_img() {
            return level_img;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTel() {
            return tel;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getImage_head() {
            return image_head;
        }

    }
}
