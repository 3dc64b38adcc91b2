/*
 * Models a paged feed: a count plus entries that combine the author's profile, the video's path,
 * cover and title, counters, and the viewer's like, follow and collect state. Per the field
 * comments, each such flag is an int where 0 means no and 1 means yes, and a missing int stays 0.
 * The nested class is static, so entries can be created and serialized without an outer
 * AttListBean instance.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class AttListBean implements Serializable
{
    /**
     * list : [{}]
     * count : 1
     */

    public int count;
    public List<AttList> list;

    public static class AttList implements Serializable
    {
        public String newsId;//单条
        public String create_time;
        public String videoId;
        public String videoIds;
        public String nickName;
        public String image_head;
        public int member_type;//认证类型:0个人，1商城，2讲师，3会员
        public int is_good;//点赞 0未点 1已点
        public int good_count;//点赞数
        public String city;//城市
        public String video_path;//视频地址
        public int comment_count;//评论数
        public String video_img;
        public String video_title;
        public String productId;
        public int is_sell;
        public int share_count;//转发数

        public String memberId;
        public int is_focus;//是否关注 0未关注 1已关注
        public int is_collect;//是否收藏 0未收藏 1已收藏

    }
}
