package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK: the platforms the app signs in with (QQ, SINA) and MORE, the
 * system share sheet.
 */
public enum SHARE_MEDIA {
    /**
     * The real enum also has other platforms, such as WEIXIN.
     */
    QQ("qq"),
    SINA("sina"),
    MORE("more");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
