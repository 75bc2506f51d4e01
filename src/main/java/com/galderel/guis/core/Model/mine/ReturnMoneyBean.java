/*
 * Data holder that nests a MonthlyBidBean, a Tender and a BidBean alongside its own amounts,
 * identifiers and time strings. Callers reach the nested values through getMonthlyBid, getTender
 * and getBid, each of which returns whatever object was last set, or null. Several long fields are
 * set through setters that take int, and rewardAmount is a boxed Long that may be null. BidBean, a
 * static nested class, repeats the same store-and-return pattern for its own set of values.
 */
package com.galderel.guis.core.Model.mine;

public class ReturnMoneyBean {

    /**
     * Nested objects default to null; a chained call such as getBid().getName() throws
     * NullPointerException unless the object was set first.
     */
    private MonthlyBidBean monthlyBid;

    private Tender tender;
    private String innerNo;
    /**
     * couponAmount has a long setter, unlike fullBidAmount, principal, repayAmount and
     * repayedAmount below.
     */
    private long couponAmount;

    /**
     * repayDate and repayTime are separate strings with independent setters; neither is parsed or
     * kept in step with the other.
     */
    private String repayDate;
    private BidBean bid;
    private String bidId;
    /**
     * bidId, bidRepayPlanId and tenderId are plain strings kept apart from the nested bid object,
     * so nothing here forces bidId to match getBid().getId().
     */
    private String bidRepayPlanId;
    private String createTime;
    /**
     * Several counters here are int where MonthlyBidBean uses long for the same names (enable,
     * last, stage, status, miaosha).
     */
    private int enable;
    private long fullBidAmount;
    private String id;
    private String id_;
    private int interest;
    private int last;
    private int maxBidAmount;
    private String memberId;
    private long principal;
    private long repayAmount;
    private String repayTime;
    private long repayedAmount;
    private int stage;
    private int status;
    private String tenderId;
    private String updateTime;
    private int miaosha;
    /**
     * Boxed Long, so it stays null until set, unlike the primitive amounts that default to 0.
     */
    private Long rewardAmount;

    /**
     * Returns null when no reward was set; unboxing it into a long in that state throws
     * NullPointerException.
     */
    public Long getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(Long rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    /**
     * miaosha is int here, long in MonthlyBidBean and int again in BidBean.
     */
    public int getMiaosha() {
        return miaosha;
    }

    public void setMiaosha(int miaosha) {
        this.miaosha = miaosha;
    }

    public Tender getTender() {
        return tender;
    }

    public void setTender(Tender tender) {
        this.tender = tender;
    }

    public MonthlyBidBean getMonthlyBid() {
        return monthlyBid;
    }

    public void setMonthlyBid(MonthlyBidBean monthlyBid) {
        this.monthlyBid = monthlyBid;
    }

    public String getInnerNo() {
        return innerNo;
    }

    public void setInnerNo(String innerNo) {
        this.innerNo = innerNo;
    }

    public long getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(long couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public BidBean getBid() {
        return bid;
    }

    public void setBid(BidBean bid) {
        this.bid = bid;
    }

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public String getBidRepayPlanId() {
        return bidRepayPlanId;
    }

    public void setBidRepayPlanId(String bidRepayPlanId) {
        this.bidRepayPlanId = bidRepayPlanId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public long getFullBidAmount() {
        return fullBidAmount;
    }

    /**
     * Takes an int that Java widens into the long field, so only values within the int range, at
     * most 2147483647, can be stored through this setter, while the getter returns long.
     */
    public void setFullBidAmount(int fullBidAmount) {
        this.fullBidAmount = fullBidAmount;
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

    public int getInterest() {
        return interest;
    }

    public void setInterest(int interest) {
        this.interest = interest;
    }

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    /**
     * maxBidAmount is an int with an int setter, unlike the long-backed amounts around it.
     */
    public int getMaxBidAmount() {
        return maxBidAmount;
    }

    public void setMaxBidAmount(int maxBidAmount) {
        this.maxBidAmount = maxBidAmount;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public long getPrincipal() {
        return principal;
    }

    /**
     * Same int-to-long widening as setFullBidAmount: a principal set to 5000 reads back as 5000L.
     */
    public void setPrincipal(int principal) {
        this.principal = principal;
    }

    public long getRepayAmount() {
        return repayAmount;
    }

    /**
     * Accepts an int, widened into the long repayAmount field.
     */
    public void setRepayAmount(int repayAmount) {
        this.repayAmount = repayAmount;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public long getRepayedAmount() {
        return repayedAmount;
    }

    /**
     * Accepts an int, widened into the long repayedAmount field.
     */
    public void setRepayedAmount(int repayedAmount) {
        this.repayedAmount = repayedAmount;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Static nested class, so it can be created without an enclosing ReturnMoneyBean, for example
     * new ReturnMoneyBean.BidBean(). Like the outer class it only stores and returns values, and
     * its field order does not follow its accessor order.
     */
    public static class BidBean {

        private String createTime;
        private int enable;
        /**
         * full and max are strings while amount and tenderAmount are ints, so no numeric
         * comparison between them happens here.
         */
        private String full;
        private String id;
        private String id_;
        private String innerNo;
        /**
         * BidBean's interest, status, miaosha and enable are independent of the outer class's
         * fields of the same names; setting one never changes the other.
         */
        private int interest;
        private String label;
        private String max;
        private String memberId;
        private String name;
        private String outerNo;
        private String productType;
        private String usage;
        private int yearRate;
        private int amount;
        private String beginDate;
        private int duration;
        /**
         * The explicit 0 matches the default a primitive int would have anyway.
         */
        private int smart=0;
        /**
         * Public and boxed, so it can be read or replaced directly without the accessors and can
         * hold null; a freshly created BidBean reports -1 here, not null, until it is set.
         */
        public Integer interestTerm=-1;
        private String loanTime;
        private int paraServiceCharge;
        private String repayType;
        private String sinaStatus;
        private int status;
        private int tenderAmount;
        private int tenderNum;
        private String term;
        private String type;
        private int updateBy;
        private String updateTime;
        private int miaosha;
        private int otherRate;

        public int getOtherRate() {
            return otherRate;
        }

        public void setOtherRate(int otherRate) {
            this.otherRate = otherRate;
        }

        public int getMiaosha() {
            return miaosha;
        }

        public void setMiaosha(int miaosha) {
            this.miaosha = miaosha;
        }

        /**
         * Returns the public field, which may have been changed directly or set to null; assigning
         * the result to an int while it is null throws NullPointerException.
         */
        public Integer getInterestTerm() {
            return interestTerm;
        }

        public void setInterestTerm(Integer interestTerm) {
            this.interestTerm = interestTerm;
        }

        public int getSmart() {
            return smart;
        }

        public void setSmart(int smart) {
            this.smart = smart;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getFull() {
            return full;
        }

        public void setFull(String full) {
            this.full = full;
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

        public int getInterest() {
            return interest;
        }

        public void setInterest(int interest) {
            this.interest = interest;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLoanTime() {
            return loanTime;
        }

        public void setLoanTime(String loanTime) {
            this.loanTime = loanTime;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOuterNo() {
            return outerNo;
        }

        public void setOuterNo(String outerNo) {
            this.outerNo = outerNo;
        }

        public int getParaServiceCharge() {
            return paraServiceCharge;
        }

        public void setParaServiceCharge(int paraServiceCharge) {
            this.paraServiceCharge = paraServiceCharge;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getRepayType() {
            return repayType;
        }

        public void setRepayType(String repayType) {
            this.repayType = repayType;
        }

        /**
         * saleDuration is declared just below its accessors; an unset value reads 0.
         */
        public int getSaleDuration() {
            return saleDuration;
        }

        public void setSaleDuration(int saleDuration) {
            this.saleDuration = saleDuration;
        }

        private int saleDuration;

        /**
         * shortName is declared after its accessors and reads null until set.
         */
        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        private String shortName;
        public String getSinaStatus() {
            return sinaStatus;
        }

        public void setSinaStatus(String sinaStatus) {
            this.sinaStatus = sinaStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Amounts in this class are int, so they cap at 2147483647, whereas the outer class keeps
         * its own amounts as long.
         */
        public int getTenderAmount() {
            return tenderAmount;
        }

        public void setTenderAmount(int tenderAmount) {
            this.tenderAmount = tenderAmount;
        }

        public int getTenderNum() {
            return tenderNum;
        }

        public void setTenderNum(int tenderNum) {
            this.tenderNum = tenderNum;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * updateBy is an int here but a String in MonthlyBidBean.
         */
        public int getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(int updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        /**
         * yearRate is int here and long in MonthlyBidBean; both are stored and returned exactly as
         * given, with no scaling.
         */
        public int getYearRate() {
            return yearRate;
        }

        public void setYearRate(int yearRate) {
            this.yearRate = yearRate;
        }
    }
}
