/*
 * Settings for one QR code: a title, the text, a type, two names, a date string, a source and a
 * music id. Only qrText can be read back. The rest are write-only and leave the object only
 * through serialization. Being Serializable, the whole request can be carried in an Intent extra.
 */
package com.landalia.pluginmain.cloudmodule.qrcode;

import java.io.Serializable;

public class QrCodeRequest implements Serializable {
    private String qrTitle;
    private String qrText;
    private int qrType;
    private String qrUserName1;
    private String qrUserName2;
    /**
     * The date is kept as a plain string, so no format is checked here.
     */
    private String qrTogetherDate;
    private String qrSource;
    private int musicID;

    public void setQrTitle(String qrTitle) {
        this.qrTitle = qrTitle;
    }

    public String getQrText() {
        return qrText;
    }

    public void setQrText(String qrText) {
        this.qrText = qrText;
    }

    public void setQrType(int qrType) {
        this.qrType = qrType;
    }

    public void setQrUserName1(String qrUserName1) {
        this.qrUserName1 = qrUserName1;
    }

    public void setQrUserName2(String qrUserName2) {
        this.qrUserName2 = qrUserName2;
    }

    public void setQrTogetherDate(String qrTogetherDate) {
        this.qrTogetherDate = qrTogetherDate;
    }

    public void setQrSource(String qrSource) {
        this.qrSource = qrSource;
    }

    public void setMusicID(int musicID) {
        this.musicID = musicID;
    }
}
