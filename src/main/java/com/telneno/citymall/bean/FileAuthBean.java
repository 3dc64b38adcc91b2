/*
 * Holds the credential set returned for file uploads: a security token, an access key id and
 * secret, a region and an expiration value. The fields are capitalized to match the response keys;
 * under name-based mapping such as Gson's, a renamed field would stay null. Expiration is kept as
 * text, so the caller decides when to request a new set.
 */
package com.telneno.citymall.bean;

/**
 * 文件上传token
 */
public class FileAuthBean {
    
    private String SecurityToken;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Region;
    private String Expiration;
    
    public String getSecurityToken() {
        return SecurityToken;
    }
    
    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }
    
    public String getAccessKeyId() {
        return AccessKeyId;
    }
    
    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }
    
    public String getAccessKeySecret() {
        return AccessKeySecret;
    }
    
    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }
    
    public String getRegion() {
        return Region;
    }
    
    public void setRegion(String Region) {
        this.Region = Region;
    }
    
    public String getExpiration() {
        return Expiration;
    }
    
    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }
}
