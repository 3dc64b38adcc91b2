/*
 * Read-only list of member entries, each giving a memberId, nickName and image_head; the list and
 * each field are null until something fills them.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class HeiMingDanListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String memberId;
        private String nickName;
        private String image_head;

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getImage_head() {
            return image_head;
        }
    }
}
