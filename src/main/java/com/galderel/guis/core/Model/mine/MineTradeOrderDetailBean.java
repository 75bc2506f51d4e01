/*
 * Order detail passed to SelectView.showOrderResult. amount is in 分, and id is a long like the
 * orderId the select presenter loads. paymentType is a string, the same type
 * PurchasePresenter.createOrder takes.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 交易订单详情（金额单位：分）
 */
public class MineTradeOrderDetailBean {
    private long amount;
    private String endTime;
    private long id;
    private String paymentType;
    private String startTime;
    private int tradeStatus;
    private int type;
    private String userRemark;

    public long getAmount() {
        return amount;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public int getType() {
        return type;
    }

    public String getUserRemark() {
        return userRemark;
    }
}
