/*
 * Holds a count and a page of reply entries with the same fields as a top-level comment, plus an
 * isOpen flag that starts false.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 二级评论
 */

public class CommentItemBean implements Serializable
{
    public int count;
    public List<CommentList> list;

    public class CommentList implements Serializable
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
        public Boolean isOpen = false;
    }

}
