/*
 * A plain value holder: the constructor sets all four public fields, and callers read them
 * directly.
 */
package com.landalia.loveletterqrcode.bean;

/**
 * One home card: its title, icon, the type that picks the screen it opens, and a tag icon (0 for none).
 */
public class HomeFunctionBean {
    public String title;
    public int resId;
    public int type;
    public int tagResId;

    public HomeFunctionBean(String title, int resId, int type, int tagResId) {
        this.title = title;
        this.resId = resId;
        this.type = type;
        this.tagResId = tagResId;
    }
}
