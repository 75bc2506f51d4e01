/*
 * Write-off plan entry. cancelAmount and principal are in 分, e.g. a principal of 100000 is 1000.00
 * 元. The nested purchase adds its time and a long yearRate whose unit is not stated.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 核销计划（金额单位：分）
 */
public class MineOffPlanBean {
    private long cancelAmount;
    private String cancelDate;
    private String cancelTime;
    private int duration;
    private long principal;
    private String productName;
    private PurchaseBean purchase;

    public long getCancelAmount() {
        return cancelAmount;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public int getDuration() {
        return duration;
    }

    public long getPrincipal() {
        return principal;
    }

    public String getProductName() {
        return productName;
    }

    public PurchaseBean getPurchase() {
        return purchase;
    }

    /**
     * 计划对应的采购
     */
    public static class PurchaseBean {
        /**
         * This PurchaseBean is separate from TypeParamBean.PurchaseBean, which shares the simple
         * name; refer to it through MineOffPlanBean to avoid import clashes.
         */
        private String purchaseTime;
        private long yearRate;

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public long getYearRate() {
            return yearRate;
        }
    }
}
