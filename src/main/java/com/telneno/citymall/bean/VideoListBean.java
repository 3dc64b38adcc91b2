/*
 * Holds a list page: an int count, one AuthBean of five strings, and a list of VideoList entries
 * with public fields and no behavior. Both nested classes are static and Serializable, so entries
 * can be built and serialized without an outer VideoListBean.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class VideoListBean implements Serializable {

    public int count;
    public AuthBean auth;
    public List<VideoList> list;


    public static class AuthBean implements Serializable{

        public String SecurityToken;
        public String Expiration;
        public String AccessKeySecret;
        public String Region;
        public String AccessKeyId;
    }

    public static class VideoList implements Serializable{

        public String tag_name;
        public String goods_id;
        public String video_title;
        public String video_img;
        /**
         * Flags and counters here are ints that default to 0, while good_num and comment_num are
         * Strings that default to null, so the two kinds need different empty checks.
         */
        public int is_good;
        public int is_collect;
        public int share_count;
        public String is_hot;
        public String videoId;
        public String memberId;
        public String video_path;
        public int video_height;
        public String music_name;
        public String goods_name;
        public int goods;
        public String musicId;
        public String productId;
        public int video_width;
        public String image_head;
        public int is_focus;
        public String nickName;
        public int play_count;
        public String good_num;
        public int comment;
        public String comment_num;
        public String member_type;
        public int distance;
    }

}
