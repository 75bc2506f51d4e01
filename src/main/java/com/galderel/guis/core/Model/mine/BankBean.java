/*
 * Bank card record from the server plus one client-side flag; selected is the only field with a
 * setter.
 */
package com.galderel.guis.core.Model.mine;

/**
 * 银行卡
 */
public class BankBean {
    private String bankCardImg;
    private String bankName;
    /**
     * The card carries two identifiers, this String cardId and the long id below.
     */
    private String cardId;
    private String cardNo;
    private String icon3X;
    private long id;
    private String mobile;
    private boolean selected;

    public String getBankCardImg() {
        return bankCardImg;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIcon3X() {
        return icon3X;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
