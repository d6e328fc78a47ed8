/*
 * A body for one story: its text, author, owner id, source, a forbid flag and two counters, each
 * with its own setter and no getters. Nothing ties the fields together, so the caller fills each
 * one. Unset ints stay 0 and unset strings stay null.
 */
package com.landalia.pluginmain.cloudmodule.lovestory;

public class LoveStoryRequst {
    private String title;
    private String content;
    private int contentLen;
    private String writerNickName;
    private String inneruserid;
    private int isForbid;
    private String source;
    private int viewNumber;
    private int loveNumber;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * contentLen is set on its own and is not derived from content here, so the caller keeps the
     * two in step.
     */
    public void setContentLen(int contentLen) {
        this.contentLen = contentLen;
    }

    public void setWriterNickName(String writerNickName) {
        this.writerNickName = writerNickName;
    }

    public void setInneruserid(String inneruserid) {
        this.inneruserid = inneruserid;
    }

    public void setIsForbid(int isForbid) {
        this.isForbid = isForbid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }

    public void setLoveNumber(int loveNumber) {
        this.loveNumber = loveNumber;
    }
}
