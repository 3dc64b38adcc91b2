/*
 * Parses a file upload result made of qyf_num and the URL of the stored file. objectFromData maps
 * the JSON by field name with a new Gson on each call; it returns null for null input and throws
 * on malformed JSON.
 */
package com.telneno.citymall.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class FileUpBean implements Serializable {
    
    /**
     * qyf_num : 1
     * url : https://files.example/public/upload/image/user_1.jpg
     */
    
    private String qyf_num;
    private String url;
    
    public static FileUpBean objectFromData(String str) {

        return new Gson().fromJson(str, FileUpBean.class);
    }
    
    public String getQyf_num() {
        return qyf_num;
    }
    
    public void setQyf_num(String qyf_num) {
        this.qyf_num = qyf_num;
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
}
