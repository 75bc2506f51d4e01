/*
 * Serializable holder of six string values, each reached through a getter and setter that store
 * and return it unchanged.
 */
package com.galderel.guis.core.Model.mine;

import java.io.Serializable;

/**
 * Every field is a String, which is itself Serializable, so the whole object can be written with
 * Java serialization as is.
 */
public class SignBean implements Serializable{

    private String result;
    /**
     * Field and accessor names keep their underscores, as in getUser_code and setReturn_url.
     */
    private String user_code;
    private String return_url;
    private String zqid;
    private String notify_url;
    private String sign_val;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getReturn_url() {
        return return_url;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public String getZqid() {
        return zqid;
    }

    public void setZqid(String zqid) {
        this.zqid = zqid;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getSign_val() {
        return sign_val;
    }

    public void setSign_val(String sign_val) {
        this.sign_val = sign_val;
    }
}
