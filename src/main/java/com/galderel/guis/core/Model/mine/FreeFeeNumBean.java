/*
 * paramValue is a String, so a count must be parsed, e.g. Integer.parseInt("3").
 */
package com.galderel.guis.core.Model.mine;

/**
 * 系统参数项（免手续费提现次数等）
 */
public class FreeFeeNumBean {
    private String paramValue;

    public String getParamValue() {
        return paramValue;
    }
}
