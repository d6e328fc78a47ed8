/*
 * It has no setter, so content is filled only by reflective deserialization of the reply.
 */
package com.landalia.pluginmain.beans;

/**
 * One element of the /api/aboutapi/queryAboutConfig reply: the About page's HTML.
 */
public class AboutContentByPkg {
    private String content;

    public String getContent() {
        return content;
    }
}
