/*
 * Holds one download URL; the sample shows false may be sent, which Gson stores as the text
 * "false".
 */
package com.telneno.citymall.bean;

public class DownloadBean {
    
    /**
     * down_url : false
     */
    
    private String down_url;
    
    public String getDown_url() {
        return down_url;
    }
    
    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }
}
