/*
 * Announcement record with the same fields as NewsBean; id is a String and both times are unparsed
 * strings.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 公告
 */
public class BulletinMsgBean {
    private String createTime;
    private String id;
    private String name;
    private String picUrl;
    private String publicTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPublicTime() {
        return publicTime;
    }
}
