/*
 * Member profile that implements Serializable, so a whole instance, including its nested account
 * amounts, can be placed in an Intent or Bundle. Most fields have only getters and keep whatever
 * the deserializer wrote. avatar, inviteCode, invitePhone, isRealName and pushTag also have
 * setters, so those can be updated locally after a change.
 */
package com.galderel.guis.core.Model;

import java.io.Serializable;

/**
 * 会员信息
 */
public class MemberInfo implements Serializable {
    private String account;
    /**
     * This field and isChannel, isRealName, identification and sysUser are plain ints whose codes
     * this class does not define.
     */
    private int accountIsModify;
    private String avatar;
    private String certNo;
    private int freeChargeNum;
    private int identification;
    private String inviteCode;
    private String invitePhone;
    private int isChannel;
    private int isRealName;
    /**
     * MemberAccountBean must itself be Serializable; otherwise serializing a MemberInfo whose
     * memberAccount is non-null throws NotSerializableException.
     */
    private MemberAccountBean memberAccount;
    private String nickName;
    private String phone;
    private int pushTag;
    private String realName;
    private String registerTime;
    private int sysUser;

    public String getAccount() {
        return account;
    }

    public int getAccountIsModify() {
        return accountIsModify;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCertNo() {
        return certNo;
    }

    public int getFreeChargeNum() {
        return freeChargeNum;
    }

    public int getIdentification() {
        return identification;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInvitePhone() {
        return invitePhone;
    }

    public void setInvitePhone(String invitePhone) {
        this.invitePhone = invitePhone;
    }

    public int getIsChannel() {
        return isChannel;
    }

    public int getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(int isRealName) {
        this.isRealName = isRealName;
    }

    public MemberAccountBean getMemberAccount() {
        return memberAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getPushTag() {
        return pushTag;
    }

    public void setPushTag(int pushTag) {
        this.pushTag = pushTag;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public int getSysUser() {
        return sysUser;
    }

    /**
     * 会员账户金额（单位：分）
     */
    public static class MemberAccountBean implements Serializable {
        /**
         * Example: an amount of 12345 is 123.45 元. Using long avoids the int limit of 2147483647
         * 分, about 21.47 million 元.
         */
        private long amount;
        private long receivedAmount;
        private long receivedInterest;
        private long receivedPrincipal;
        private long unreceivedAmount;
        private long unreceivedInterest;
        private long unreceivedPrincipal;

        public long getAmount() {
            return amount;
        }

        public long getReceivedAmount() {
            return receivedAmount;
        }

        public long getReceivedInterest() {
            return receivedInterest;
        }

        public long getReceivedPrincipal() {
            return receivedPrincipal;
        }

        public long getUnreceivedAmount() {
            return unreceivedAmount;
        }

        public long getUnreceivedInterest() {
            return unreceivedInterest;
        }

        public long getUnreceivedPrincipal() {
            return unreceivedPrincipal;
        }
    }
}
