/*
 * Carries one boolean flag, which is false unless the deserializer sets it.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 设备下线结果
 */
public class GoOffLine {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
