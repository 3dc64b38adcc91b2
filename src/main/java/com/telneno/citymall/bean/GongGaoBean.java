package com.telneno.citymall.bean;

//公告详情
public class GongGaoBean{
    public String content;//内容
    /**
     * This is text, so compare it with "0" using equals.
     */
    public String show;//0不显示公告
    public String title;//标题
}
