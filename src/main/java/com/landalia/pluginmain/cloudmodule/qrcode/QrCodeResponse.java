/*
 * Carries the URL of a generated code, which can be both read and replaced.
 */
package com.landalia.pluginmain.cloudmodule.qrcode;

public class QrCodeResponse {
    private String qrcodeUrl;

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
}
