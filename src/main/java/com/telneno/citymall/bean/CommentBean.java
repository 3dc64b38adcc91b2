/*
 * Models a page of top-level comments, each with an embedded list of replies in listItem. Besides
 * the server fields, CommentList carries two client-side fields, isOpen and page, which start at
 * false and 1 unless the JSON supplies those keys. Both nested classes are static and
 * Serializable, so a single comment or reply can be built or passed on alone.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable
{
    public int count;
    public List<CommentList> list;

    public static class CommentList implements Serializable
    {
        public String memberId;
        public String videoId;
        public String commentId;
        public String image_head;
        public String nickName;
        public String content;
        public int goods;
        public String is_auth;
        public String create_time;
        /**
         * Null when the response carries no replies; child_num is a separate count and is not
         * derived from this list.
         */
        public List<CommentItemList> listItem;
        public int child_num;
        public int is_good;
        public boolean isOpen = false;//是否展开
        /**
         * Starts at 1, so the first reply page counts as 1 rather than 0.
         */
        public int page = 1;

        public static class CommentItemList implements Serializable
        {
            public String memberId;
            public String videoId;
            public String commentId;
            public String image_head;
            public String nickName;
            public String content;
            public int goods;
            public String is_auth;
            public String create_time;
            public int child_num;
            public int is_good;
            /**
             * A boxed Boolean, unlike the parent's primitive, so a JSON null leaves it null and
             * auto-unboxing it would throw.
             */
            public Boolean isOpen = false;
        }
    }
}
