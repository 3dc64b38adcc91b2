/*
 * Carries a count and a page of member entries (two follow flags, member ids, avatar, nickname) as
 * public fields; both levels are Serializable, so a whole page can be serialized at once.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class AtListBean implements Serializable
{
    public int count;
    public List<AtList> list;

    public class AtList implements Serializable
    {
        public int is_focus;
        public int is_focus2;
        public String memberId;
        public String memberIds;
        public String image_head;
        public String nickName;
    }

}
