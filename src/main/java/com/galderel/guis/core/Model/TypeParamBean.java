/*
 * Groups four lookup tables, each a list of code and name pairs with the same shape in its own
 * nested class. To show a name for a numeric code, a caller scans the matching list for an entry
 * whose code equals it; nothing here indexes or deduplicates entries.
 */
package com.galderel.guis.core.Model;

import java.util.List;

/**
 * 系统参数：各类编码与名称的对照表
 */
public class TypeParamBean {
    /**
     * Each list stays null until the deserializer fills it, so check before scanning.
     */
    private List<MemberJournalAccountBean> memberJournalAccount;
    private List<PurchaseBean> purchase;
    private List<TradeOrderBean> tradeOrder;
    private List<TradeStatusBean> tradeStatus;

    public List<MemberJournalAccountBean> getMemberJournalAccount() {
        return memberJournalAccount;
    }

    public List<PurchaseBean> getPurchase() {
        return purchase;
    }

    public List<TradeOrderBean> getTradeOrder() {
        return tradeOrder;
    }

    public List<TradeStatusBean> getTradeStatus() {
        return tradeStatus;
    }

    /**
     * 资金流水类型
     */
    public static class MemberJournalAccountBean {
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 采购记录状态
     */
    public static class PurchaseBean {
        /**
         * This PurchaseBean is separate from MineOffPlanBean.PurchaseBean, which shares the simple
         * name.
         */
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 交易订单类型
     */
    public static class TradeOrderBean {
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 交易订单状态
     */
    public static class TradeStatusBean {
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
