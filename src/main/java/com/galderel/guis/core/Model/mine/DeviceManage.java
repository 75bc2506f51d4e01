/*
 * Record of a device that logged in, with a long id, the device imei and model, and the login time
 * as a string.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 登录过的设备
 */
public class DeviceManage {
    private long id;
    private String imei;
    private String loginTime;
    private String model;

    public long getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getModel() {
        return model;
    }
}
