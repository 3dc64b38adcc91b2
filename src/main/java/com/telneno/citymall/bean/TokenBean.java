/*
 * Groups eight public strings and one MyBean payload in a Serializable holder with no behavior.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class TokenBean implements Serializable {
    public String android_content;
    public String banben_android;
    public String banben_ios;
    public String talk_sign;
    public String url;
    public String download_type;
    public String url_android;
    public String is_qiang;

    public MyBean data;
}
