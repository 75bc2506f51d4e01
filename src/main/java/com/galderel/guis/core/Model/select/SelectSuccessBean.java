/*
 * Values for the purchase success page, written through setters only. The unit price stays a raw
 * long, while price, rate and profit arrive already formatted as display strings.
 */
package com.galderel.guis.core.Model.select;

/**
 * 采购下单成功页展示的信息
 */
public class SelectSuccessBean {
    private String id;
    private String name;
    /**
     * The only amount kept as a number; the amounts below are text.
     */
    private long unitPrice;
    private String imageUrl;
    private String price;
    /**
     * The chosen term in days, matching DurationRateBean.duration.
     */
    private int day;
    private String rate;
    private String profit;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnitPrice(long unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
