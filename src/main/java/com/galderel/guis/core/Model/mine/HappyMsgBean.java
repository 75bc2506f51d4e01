/*
 * Good-news message made up of an image URL and a creation time, both strings.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 喜报消息
 */
public class HappyMsgBean {
    private String createTime;
    private String imageUrl;

    public String getCreateTime() {
        return createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
