/*
 * Purchase record for a list, Serializable so it can be passed in an Intent; amount and interest
 * are in 分.
 */
package com.galderel.guis.core.Model.mine;

import java.io.Serializable;

/**
 * 采购记录（金额单位：分）
 */
public class MinePurchaseBean implements Serializable {
    private long amount;
    /**
     * MinePurchaseDetailBean's id is a String, so moving between the two records needs a
     * conversion.
     */
    private long id;
    private long interest;
    private int isFutures;
    private String productName;
    private String purchaseTime;
    private String recordNo;
    private String returnTime;
    private int status;

    public long getAmount() {
        return amount;
    }

    public long getId() {
        return id;
    }

    public long getInterest() {
        return interest;
    }

    public int getIsFutures() {
        return isFutures;
    }

    public String getProductName() {
        return productName;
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
}
