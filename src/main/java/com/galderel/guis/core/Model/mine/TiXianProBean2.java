/*
 * Read-only pair of string identifiers; nothing in this class assigns them, so both stay null
 * unless set from outside.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 提现下单结果：会员号与订单号
 */
public class TiXianProBean2 {
    private String memberNo;
    private String orderNo;

    public String getMemberNo() {
        return memberNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
