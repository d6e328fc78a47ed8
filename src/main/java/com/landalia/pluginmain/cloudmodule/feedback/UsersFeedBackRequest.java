/*
 * A write-only feedback body: the message, the contact and the app and device details are each set
 * separately, and there are no getters. Nothing checks for missing values, so a field whose setter
 * is never called stays null.
 */
package com.landalia.pluginmain.cloudmodule.feedback;

public class UsersFeedBackRequest {
    private String feedBackContent;
    private String appName;
    private String pkgName;
    private String model;
    private String carrier;
    private String version;
    private String contact;
    /**
     * This is in snake case, unlike the other fields. If the body is serialized by field name,
     * this spelling is the key.
     */
    private String umeng_channel;

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setUmeng_channel(String umeng_channel) {
        this.umeng_channel = umeng_channel;
    }
}
