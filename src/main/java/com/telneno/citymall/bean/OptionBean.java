package com.telneno.citymall.bean;

import java.io.Serializable;

/**
 * Every field starts null, and nothing here checks that the card fields are present.
 */
public class OptionBean implements Serializable {

    public String trueName;//姓名
    public String card;//身份证号

    public String card_head;//正面
    public String card_frond;//后面

    public String card_reverse;//反面

    public String skill;//技能

    public String skill_intro;//技能产品

    public String video_path;//视频地址

}
