/*
 * Data holder for paired Android and iOS values plus a notice string, each with a plain getter and
 * setter. Every value, including the force-download flags, is a String, so callers must interpret
 * them themselves.
 */
package com.galderel.guis.core.Model.mine;

public class ParamBean {

    /**
     * All fields default to null until set; nothing in this class fills them.
     */
    private String androidVersionTime;
    private String iosForceDownload;
    private String iosVersionDesc;
    private String iosVersionTime;
    private String iosVersion;
    private String notice;

    public String getAndroidVersionTime() {
        return androidVersionTime;
    }

    public void setAndroidVersionTime(String androidVersionTime) {
        this.androidVersionTime = androidVersionTime;
    }

    public String getIosForceDownload() {
        return iosForceDownload;
    }

    /**
     * Any string is accepted; nothing restricts it to a yes/no value.
     */
    public void setIosForceDownload(String iosForceDownload) {
        this.iosForceDownload = iosForceDownload;
    }

    public String getIosVersionDesc() {
        return iosVersionDesc;
    }

    public void setIosVersionDesc(String iosVersionDesc) {
        this.iosVersionDesc = iosVersionDesc;
    }

    public String getIosVersionTime() {
        return iosVersionTime;
    }

    public void setIosVersionTime(String iosVersionTime) {
        this.iosVersionTime = iosVersionTime;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    /**
     * These three Android fields are declared after the methods above; Java allows this, and they
     * behave like the fields at the top.
     */
    private String androidVersion;
    private String androidVersionDesc;
    private String androidForceDownload;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getAndroidVersionDesc() {
        return androidVersionDesc;
    }

    public void setAndroidVersionDesc(String androidVersionDesc) {
        this.androidVersionDesc = androidVersionDesc;
    }

    public String getAndroidForceDownload() {
        return androidForceDownload;
    }

    public void setAndroidForceDownload(String androidForceDownload) {
        this.androidForceDownload = androidForceDownload;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Lists only androidVersion, androidVersionDesc, androidForceDownload and notice, so
     * androidVersionTime and every iOS field are absent from the output; a null field prints as
     * the text null, e.g. ParamBean{androidVersion='null', ...}.
     */
    @Override
    public String toString() {
        return "ParamBean{" +
                "androidVersion='" + androidVersion + '\'' +
                ", androidVersionDesc='" + androidVersionDesc + '\'' +
                ", androidForceDownload='" + androidForceDownload + '\'' +
                ", notice='" + notice + '\'' +
                '}';
    }
}
