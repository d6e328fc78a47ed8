/*
 * One story as returned by the reply, read only through getters, so the fields are set by
 * reflective deserialization. Being Serializable, it can travel in an Intent extra or a Bundle.
 * All of its fields are ints and Strings, which serialize as well.
 */
package com.landalia.pluginmain.cloudmodule.lovestory;

import java.io.Serializable;

public class LoveStoryResponse implements Serializable {
    private int think_id;
    private String title;
    private String content;
    private String writerNickName;
    private int viewNumber;
    private int loveNumber;

    public int getThink_id() {
        return think_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getWriterNickName() {
        return writerNickName;
    }

    public int getViewNumber() {
        return viewNumber;
    }

    public int getLoveNumber() {
        return loveNumber;
    }
}
