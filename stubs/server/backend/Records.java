// Stands in for the app's server: the records it keeps. Non-transient fields are the JSON names the
// app's beans read; transient fields stay on the server.
package backend;

import java.util.ArrayList;
import java.util.List;

final class Records {

    private Records() {
    }

    /** MemberInfo. */
    static class Member {
        long id;
        String phone;
        String account;
        int accountIsModify = 1;
        String nickName;
        String avatar = "";
        String inviteCode = "";
        String invitePhone = "";
        String myInviteCode;
        String realName = "";
        String certNo = "";
        int isRealName;
        int identification;
        int isChannel;
        int sysUser;
        int pushTag = 1;
        String registerTime;
        int freeChargeNum;
        MemberAccount memberAccount = new MemberAccount();
        transient String passwordHash;
        transient String memberNo = "";
    }

    /** MemberInfo.memberAccount; all amounts in cents. */
    static class MemberAccount {
        long amount;
        long receivedAmount;
        long receivedInterest;
        long receivedPrincipal;
        long unreceivedAmount;
        long unreceivedInterest;
        long unreceivedPrincipal;
    }

    static class Session {
        String id;
        long memberId;
        long deviceId;
        String captcha;
        boolean oldPhoneVerified;
    }

    /** DeviceManage: one login device of a member. */
    static class Device {
        long id;
        String imei;
        String model;
        String loginTime;
        transient long memberId;
    }

    /** An SMS code ticket, or (purpose "device") a login waiting for the new-device check. */
    static class Ticket {
        String id;
        String purpose;
        String phone;
        String code;
        long memberId;
        String imei;
        String model;
        long expires;
    }

    static class Sms {
        String phone;
        String code;
        String text;
        String time;
    }

    /** BankBean. */
    static class Card {
        long id;
        String cardId;
        String bankName;
        String cardNo;
        String mobile;
        String bankCardImg;
        String icon3X;
        boolean selected;
        transient long memberId;
    }

    /** MineTradeOrderBean / MineTradeOrderDetailBean. */
    static class Order {
        long id;
        String orderNo;
        int type;
        int tradeStatus;
        long amount;
        String startTime;
        String endTime = "";
        String userRemark = "";
        String paymentType;
        ProductName product;
        transient long memberId;
        transient long purchaseId;
        transient long fee;
        transient boolean freeUsed;
        transient String smsCode;
        transient long created;
    }

    static class ProductName {
        String name;
    }

    /** MinePurchaseBean / MinePurchaseDetailBean. */
    static class Purchase {
        long id;
        String productId;
        String productName;
        String productImg;
        String productUnit;
        long amount;
        long interest;
        long price;
        long weight;
        int duration;
        long yearRate;
        int isFutures;
        int status;
        String purchaseTime;
        String returnTime;
        String recordNo = "";
        String assignOrganize = "";
        String assignTime = "";
        long assignWeight;
        transient long memberId;
        transient long orderId;
    }

    /** MineOffPlanBean: the return plan of one paid purchase. */
    static class Plan {
        long id;
        String productName;
        long principal;
        long cancelAmount;
        String cancelDate;
        String cancelTime = "";
        int duration;
        int status;
        PlanPurchase purchase = new PlanPurchase();
        transient long memberId;
        transient long interest;
        transient long purchaseId;
    }

    static class PlanPurchase {
        String purchaseTime;
        long yearRate;
    }

    /** MineMoneyWaterBean. */
    static class Journal {
        long id;
        int type;
        long money;
        String updateTime;
        transient long memberId;
    }

    /** MineGiftBean. */
    static class Coupon {
        long id;
        String name;
        long val;
        long limitAmount;
        int limitDays;
        String aliveline;
        String deadline;
        int use;
        int expire;
        transient long memberId;
    }

    /** BusinessMsgBean; memberId 0 means every member. */
    static class Message {
        long id;
        String title;
        String content;
        String createTime;
        transient long memberId;
    }

    // ---- seed records (read from seed.json) ----

    /** ProductBean (+ limitMaxAmount and organize, which only the server uses). */
    static class Product {
        String id;
        String name;
        String imgs;
        long price;
        long store;
        String unit;
        long limitMinAmount;
        long limitMaxAmount;
        long maxAmount;
        int enable;
        int isFutures;
        String organize;
        List<DurationRate> durationRate = new ArrayList<>();
        List<Video> videoList = new ArrayList<>();
    }

    static class DurationRate {
        String id;
        int duration;
        String rate;
    }

    static class Video {
        int type;
        String videoUrl;
        String title;
    }

    /** NewsBean / BulletinMsgBean. */
    static class Article {
        String id;
        String catalogId;
        String name;
        String picUrl;
        String publicTime;
        String createTime;
        String content;
    }

    /** BannerBean.TopBean. */
    static class Banner {
        String title;
        String pictureUrl;
        String redirectUrl;
        int type;
        int login;
    }

    /** HappyMsgBean. */
    static class HappyMsg {
        long id;
        int type;
        String imageUrl;
        String createTime;
    }

    /** FreeFeeNumBean. */
    static class SysParam {
        String paramKey;
        String paramValue;
    }

    static class CouponTemplate {
        String name;
        long val;
        long limitAmount;
        int limitDays;
        int validDays;
    }

    static class Bank {
        String code;
        String name;
    }
}
