/*
 * Holds four independent strings: VideoId, UploadAddress, RequestId and UploadAuth. Each has a
 * plain getter and setter, and each stays null until set. Field and parameter names begin with a
 * capital letter, and the accessor names keep that spelling after get or set.
 */
package com.telneno.citymall.bean;

public class AliVideoAuth {

    private String VideoId;
    private String UploadAddress;
    private String RequestId;
    private String UploadAuth;

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String VideoId) {
        this.VideoId = VideoId;
    }

    public String getUploadAddress() {
        return UploadAddress;
    }

    public void setUploadAddress(String UploadAddress) {
        this.UploadAddress = UploadAddress;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public String getUploadAuth() {
        return UploadAuth;
    }

    public void setUploadAuth(String UploadAuth) {
        this.UploadAuth = UploadAuth;
    }
}
