/*
 * Holds a count string and a list of ListBean members, each built through one of three
 * constructors.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class UserListBean implements Serializable {
    public String count;
    public List<ListBean> list;

    public static class ListBean implements Serializable{
        public String memberId;
        public String nickName;
        public String image_head;
        /**
         * No constructor sets this, so it starts at 0 for every new ListBean.
         */
        public int xz;

        public ListBean(String memberId, String nickName, String image_head) {
            this.memberId = memberId;
            this.nickName = nickName;
            this.image_head = image_head;
        }

        /**
         * Leaves image_head null.
         */
        public ListBean(String memberId, String nickName) {
            this.memberId = memberId;
            this.nickName = nickName;
        }

        public ListBean() {
        }
    }
}
