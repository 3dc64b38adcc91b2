/*
 * Holds member profile values as public fields with no methods. All are strings that start null,
 * including count-named ones such as news_count and video_count, except certok.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class MemberInfoBean implements Serializable {

    public String memberId;
    public String good_count;
    public String member_type;
    public String level;
    public String pay_level;
    public String storeId;
    public String nickName;
    public String sex;
    public String tel;
    public String image_head;
    public String back_image;
    public String is_black;
    public String is_focus;
    public String focus;
    public String fensi;
    public String news_count;
    public String video_count;
    public String sign;
    public String level_name;
    public String level_img;
    public String shou;
    public String song;
    public String goods;
    public String erweima;
    public String area;
    public String birthday;
    /**
     * Defaults to 0 when never assigned.
     */
    public int certok;


}
