/*
 * Holds one string, confirmRrl, read unchanged from the response.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 提现下单结果：确认页地址
 */
public class TiXianProBean {
    private String confirmRrl;

    public String getConfirmRrl() {
        return confirmRrl;
    }
}
