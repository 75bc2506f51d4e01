/*
 * Full purchase record holding every field of MinePurchaseBean, though with a String id, plus
 * product, price, weight, assignment and rate data. amount, interest and price follow the 分 unit,
 * so a price of 199900 reads as 1999.00 元. weight, assignWeight and yearRate are longs whose units
 * this class does not state, and productUnit is a separate string.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 采购记录详情（金额单位：分）
 */
public class MinePurchaseDetailBean {
    private long amount;
    private String assignOrganize;
    private String assignTime;
    private long assignWeight;
    private int duration;
    private String id;
    private long interest;
    private int isFutures;
    private long price;
    private String productId;
    private String productImg;
    private String productName;
    private String productUnit;
    private String purchaseTime;
    private String recordNo;
    private String returnTime;
    private int status;
    private long weight;
    private long yearRate;

    public long getAmount() {
        return amount;
    }

    public String getAssignOrganize() {
        return assignOrganize;
    }

    public String getAssignTime() {
        return assignTime;
    }

    public long getAssignWeight() {
        return assignWeight;
    }

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public long getInterest() {
        return interest;
    }

    public int getIsFutures() {
        return isFutures;
    }

    public long getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public int getStatus() {
        return status;
    }

    public long getWeight() {
        return weight;
    }

    public long getYearRate() {
        return yearRate;
    }
}
