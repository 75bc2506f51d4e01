/*
 * Trade order list entry with an amount in 分, a long id, the int codes tradeStatus and type, and a
 * nested product that carries only its name.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 交易订单（金额单位：分）
 */
public class MineTradeOrderBean {
    private long amount;
    private long id;
    private ProductBean product;
    private String startTime;
    private int tradeStatus;
    private int type;

    public long getAmount() {
        return amount;
    }

    public long getId() {
        return id;
    }

    public ProductBean getProduct() {
        return product;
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

    /**
     * 订单对应的产品
     */
    public static class ProductBean {
        /**
         * This ProductBean is distinct from com.galderel.guis.core.Model.select.ProductBean, which
         * the select contracts use.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
