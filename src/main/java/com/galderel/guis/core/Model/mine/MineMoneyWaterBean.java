/*
 * Fund journal entry with money in 分, an int type code and an update time string.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 资金流水（金额单位：分）
 */
public class MineMoneyWaterBean {
    private long money;
    private int type;
    private String updateTime;

    public long getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
