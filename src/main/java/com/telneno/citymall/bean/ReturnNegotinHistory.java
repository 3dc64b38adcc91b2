/*
 * One history entry with createtime, role_type, lists of content lines and pics, and three
 * optional party beans, member, store and plat, each with a name and an image.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class ReturnNegotinHistory {

    private String createtime;
    /**
     * The class itself does not tie role_type to which of member, store or plat is present, so
     * callers must null-check whichever they read.
     */
    private String role_type;
    private List<String> content;
    /**
     * Null when never filled, which differs from an empty list.
     */
    private List<String> pics;
    private MemberBean member;
    private StoreBean store;
    private PlatBean plat;

    public String getCreatetime() {
        return createtime;
    }

    public String getRole_type() {
        return role_type;
    }

    public List<String> getContent() {
        return content;
    }

    public List<String> getPics() {
        return pics;
    }

    public MemberBean getMember() {
        return member;
    }

    public StoreBean getStore() {
        return store;
    }

    public PlatBean getPlat() {
        return plat;
    }

    public static class MemberBean {

        private String nickName;
        private String image_head;

        public String getNickName() {
            return nickName;
        }

        public String getImage_head() {
            return image_head;
        }
    }

    /**
     * StoreBean and PlatBean share the same shape but are separate types.
     */
    public static class StoreBean {

        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }

    public static class PlatBean {

        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
