/*
 * Carries version data for Android and iOS as eleven private strings with accessors, and contains
 * no logic that compares or parses versions. Version values stay as text, so comparing them needs
 * the caller to split and parse them. A plain string comparison puts "10" before "9", because '1'
 * sorts before '9'. Null is the value of any field never set.
 */
package com.telneno.citymall.bean;

public class UpdateBean {
    private String android_base_ver;

    private String android_cur_ver;

    private String android_url;

    private String android_content;

    private String ios_base_ver;

    private String ios_cur_ver;

    private String ios_url;
    private String ios_content;
    /**
     * Kept apart from android_url; both are stored, and nothing here picks between them.
     */
    private String android_file_url;

    private String av;//票据
    private String android_url_type;//强制更新类型
    public String getAv() {
        return av;
    }

    public void setAv(String av) {
        this.av = av;
    }

    /**
     * Has a getter but no setter, so outside code can't assign it; it keeps its initial null
     * unless the private field is set by reflection.
     */
    public String getAndroid_url_type() {
        return android_url_type;
    }

    public String getAndroid_file_url() {
        return android_file_url;
    }

    public void setAndroid_file_url(String android_file_url) {
        this.android_file_url = android_file_url;
    }


    public String getAndroid_base_ver() {
        return android_base_ver;
    }

    public void setAndroid_base_ver(String android_base_ver) {
        this.android_base_ver = android_base_ver;
    }

    public String getAndroid_cur_ver() {
        return android_cur_ver;
    }

    public void setAndroid_cur_ver(String android_cur_ver) {
        this.android_cur_ver = android_cur_ver;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getAndroid_content() {
        return android_content;
    }

    public void setAndroid_content(String android_content) {
        this.android_content = android_content;
    }

    public String getIos_base_ver() {
        return ios_base_ver;
    }

    public void setIos_base_ver(String ios_base_ver) {
        this.ios_base_ver = ios_base_ver;
    }

    public String getIos_cur_ver() {
        return ios_cur_ver;
    }

    public void setIos_cur_ver(String ios_cur_ver) {
        this.ios_cur_ver = ios_cur_ver;
    }

    public String getIos_url() {
        return ios_url;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }

    public String getIos_content() {
        return ios_content;
    }

    public void setIos_content(String ios_content) {
        this.ios_content = ios_content;
    }
}
