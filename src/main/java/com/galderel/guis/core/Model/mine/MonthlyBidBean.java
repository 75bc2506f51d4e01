/*
 * Plain data holder with one private field and one public getter/setter pair per value, with no
 * validation, conversion or logic between them. Numeric values are kept as long and every time
 * value as an unparsed String, so any parsing is left to callers. ReturnMoneyBean holds one of
 * these in its monthlyBid field and returns it through getMonthlyBid.
 */
package com.galderel.guis.core.Model.mine;

public class MonthlyBidBean {

    /**
     * id and id_ are separate fields with their own accessors; setting one leaves the other
     * unchanged.
     */
    private String id;
    private String id_;
    private String innerNo;
    private String label;
    /**
     * Unset long fields read back as 0 and unset String fields as null, since nothing here
     * initialises them.
     */
    private long last;
    private String memberId;
    private long miaosha;

    private long enable;

    private long fishRate;

    /**
     * Times are stored as the raw strings passed in; no format is checked on the way in or out.
     */
    private String createTime;

    private long amount;

    private String beginTime;
    private String bidId;
    private long otherRate;
    private long stage;
    private long status;
    private long tenderAmount;
    private long term;
    private String updateTime;
    private String updateBy;
    private long yearRate;
    /**
     * Accessors are not in field-declaration order; each getter simply returns its field and each
     * setter overwrites it, accepting any value including negatives.
     */
    public long getMiaosha() {
        return miaosha;
    }

    public void setMiaosha(long miaosha) {
        this.miaosha = miaosha;
    }

    /**
     * amount is a long here, whereas ReturnMoneyBean.BidBean keeps its own amount as an int.
     */
    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getEnable() {
        return enable;
    }

    public void setEnable(long enable) {
        this.enable = enable;
    }

    public long getFishRate() {
        return fishRate;
    }

    public void setFishRate(long fishRate) {
        this.fishRate = fishRate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_() {
        return id_;
    }

    public void setId_(String id_) {
        this.id_ = id_;
    }

    public String getInnerNo() {
        return innerNo;
    }

    public void setInnerNo(String innerNo) {
        this.innerNo = innerNo;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getLast() {
        return last;
    }

    public void setLast(long last) {
        this.last = last;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public long getOtherRate() {
        return otherRate;
    }

    public void setOtherRate(long otherRate) {
        this.otherRate = otherRate;
    }

    public long getStage() {
        return stage;
    }

    public void setStage(long stage) {
        this.stage = stage;
    }

    /**
     * status and stage are long in this class but int in ReturnMoneyBean, so copying a value from
     * this bean into that one needs a narrowing cast.
     */
    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getTenderAmount() {
        return tenderAmount;
    }

    public void setTenderAmount(long tenderAmount) {
        this.tenderAmount = tenderAmount;
    }

    public long getTerm() {
        return term;
    }

    public void setTerm(long term) {
        this.term = term;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public long getYearRate() {
        return yearRate;
    }

    public void setYearRate(long yearRate) {
        this.yearRate = yearRate;
    }
}
