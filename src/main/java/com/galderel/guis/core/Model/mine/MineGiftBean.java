/*
 * Coupon record whose val and limitAmount are amounts in 分, so a val of 500 shows as 5.00 元.
 * limitDays, use and the two line dates are kept as received.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 优惠券（金额单位：分）
 */
public class MineGiftBean {
    private String aliveline;
    private String deadline;
    private long limitAmount;
    private int limitDays;
    private String name;
    private int use;
    private long val;

    public String getAliveline() {
        return aliveline;
    }

    public String getDeadline() {
        return deadline;
    }

    public long getLimitAmount() {
        return limitAmount;
    }

    public int getLimitDays() {
        return limitDays;
    }

    public String getName() {
        return name;
    }

    public int getUse() {
        return use;
    }

    public long getVal() {
        return val;
    }
}
