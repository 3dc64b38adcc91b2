/*
 * Holds four private strings with plain getters and setters and no validation or parsing. A field
 * never set stays null, and setters accept any text, including empty strings.
 */
package com.telneno.citymall.bean;

public class WxBookBean {
    private String openLink;
    private String uuid;
    private String xcxId;
    private String xcxUrl;

    public String getXcxId() {
        return xcxId;
    }

    public void setXcxId(String xcxId) {
        this.xcxId = xcxId;
    }

    public String getXcxUrl() {
        return xcxUrl;
    }

    public void setXcxUrl(String xcxUrl) {
        this.xcxUrl = xcxUrl;
    }

    public String getOpenLink() {
        return openLink;
    }

    public void setOpenLink(String openLink) {
        this.openLink = openLink;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
