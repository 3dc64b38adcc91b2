/*
 * Carries a count and a page of entries that pair a commenter's id, avatar, nickname, text and
 * time with the video's id, cover image and path.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class ComListBean implements Serializable
{
    public int count;
    public List<ComList> list;

    public class ComList implements Serializable
    {
        public String memberId;
        public String videoId;
        public String video_img;
        public String video_path;
        public String image_head;
        public String nickName;
        public String content;
        public String create_time;
    }

}
