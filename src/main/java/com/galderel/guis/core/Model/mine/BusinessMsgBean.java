/*
 * Business message with a title, content and creation time, all kept as received strings.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 业务消息
 */
public class BusinessMsgBean {
    private String content;
    private String createTime;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }
}
