// Stands in for the app's server: the state (members, sessions, codes, cards, orders, purchases, plans,
// money records, coupons, messages, devices, files) and the rule behind every endpoint of ApiService.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import backend.Records.Article;
import backend.Records.Bank;
import backend.Records.Banner;
import backend.Records.Card;
import backend.Records.Coupon;
import backend.Records.CouponTemplate;
import backend.Records.Device;
import backend.Records.DurationRate;
import backend.Records.HappyMsg;
import backend.Records.Journal;
import backend.Records.Member;
import backend.Records.MemberAccount;
import backend.Records.Message;
import backend.Records.Order;
import backend.Records.Plan;
import backend.Records.Product;
import backend.Records.ProductName;
import backend.Records.Purchase;
import backend.Records.Session;
import backend.Records.Sms;
import backend.Records.SysParam;
import backend.Records.Ticket;

final class Backend {

    static final String COOKIE = "GSZJ-JSESSIONID";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final long PAY_WINDOW = 30 * 60 * 1000L;
    private static final long CODE_LIFE = 10 * 60 * 1000L;
    /** Trade order types, trade statuses and purchase statuses (the names are in seed.json typeParams). */
    private static final int DEPOSIT = 1, WITHDRAW = 2, PURCHASE = 3;
    private static final int UNPAID = 0, IN_PROGRESS = 1, DONE = 2, CLOSED = 3;
    private static final int P_UNPAID = 1, P_WAITING = 2, P_SETTLED = 3, P_CANCELLED = 4;
    /** Money record types beside the pay-way codes: 1 deposit, 2 withdrawal, 3 purchase, 4 settlement. */
    private static final int J_DEPOSIT = 1, J_WITHDRAW = 2, J_PURCHASE = 3, J_SETTLE = 4;
    /** JSON keys whose relative paths ("/img/...") become URLs on this server. */
    private static final Set<String> URL_KEYS = new HashSet<>(Arrays.asList("imgs", "picUrl", "pictureUrl",
            "redirectUrl", "imageUrl", "videoUrl", "avatar", "bankCardImg", "icon3X", "productImg"));

    /** A rule a request broke: answered in the envelope with this code and message. */
    static final class Fail extends RuntimeException {
        final int code;
        String ticket;
        String phone;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as the endpoints see it. */
    static final class Req {
        String base;
        Map<String, String> params = new HashMap<>();
        Session session;
        boolean newSession;
        Member member;
        private final Backend backend;

        Req(Backend backend) {
            this.backend = backend;
        }

        String raw(String name) {
            return params.get(name);
        }

        String text(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        long number(String name) {
            try {
                return Long.parseLong(text(name));
            } catch (NumberFormatException e) {
                throw fail("参数" + name + "格式不正确");
            }
        }

        int number(String name, int otherwise) {
            return params.containsKey(name) ? (int) number(name) : otherwise;
        }

        Session session() {
            if (session == null) {
                session = backend.newSession();
                newSession = true;
            }
            return session;
        }
    }

    /** The envelope every endpoint answers in. */
    static final class Reply {
        int httpCode = 200;
        String msg = "success";
        JsonElement data;
        JsonElement rows;
        String ticket;
        String phone;
    }

    interface Endpoint {
        Object call(Req r);
    }

    static final class Route {
        final boolean login;
        final boolean rows;
        final Endpoint endpoint;

        Route(boolean login, boolean rows, Endpoint endpoint) {
            this.login = login;
            this.rows = rows;
            this.endpoint = endpoint;
        }
    }

    static final class StoredFile {
        byte[] bytes;
        String type;
        String etag;
    }

    /** The seed data file. */
    static final class Seed {
        List<Product> products = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Message> businessMessages = new ArrayList<>();
        List<HappyMsg> happyMessages = new ArrayList<>();
        List<SysParam> sysParams = new ArrayList<>();
        JsonObject appIndex = new JsonObject();
        JsonObject typeParams = new JsonObject();
        List<CouponTemplate> couponTemplates = new ArrayList<>();
        List<Bank> banks = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Seed seed;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Long> counters = new HashMap<>();

    private final Map<Long, Member> members = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Ticket> tickets = new HashMap<>();
    private final List<Device> devices = new ArrayList<>();
    private final List<Sms> outbox = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Purchase> purchases = new ArrayList<>();
    private final List<Plan> plans = new ArrayList<>();
    private final List<Journal> journals = new ArrayList<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    String lastCaptcha;

    static Seed readSeed(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Seed.class);
        }
    }

    Backend(Seed seed) {
        this.seed = seed;
        for (Message m : seed.businessMessages) {
            m.id = nextId("message");
            messages.add(m);
        }
        for (HappyMsg h : seed.happyMessages) {
            h.id = nextId("happy");
        }
        add("GET", "/member/info", true, false, r -> r.member);
        add("GET", "/article/articleList", false, true, this::articles);
        add("GET", "/pic/query", false, false, r -> Collections.singletonMap("top", seed.banners));
        add("GET", "/pushMsg/getMsg", true, true, this::businessMessages);
        add("GET", "/purchase/list", true, true, r -> page(r, newestFirst(filter(purchases, p -> p.memberId == r.member.id))));
        add("GET", "/purchase/details", true, false, r -> purchase(r.member, r.number("id")));
        add("GET", "/member_journal_account/list", true, true, r -> page(r, newestFirst(filter(journals, j -> j.memberId == r.member.id))));
        add("GET", "/product/productList", false, true, r -> products());
        add("GET", "/sysParam/read/sysParam", false, true, this::sysParams);
        add("GET", "/jpushXibao/read/xibao", false, true, this::happyMessages);
        add("GET", "/product/productPurchaseInfo", false, false, r -> product(r.text("id")));
        add("GET", "/trade_order/list", true, true, r -> page(r, newestFirst(filter(orders, o -> o.memberId == r.member.id))));
        add("GET", "/trade_order/read/detail", true, false, r -> order(r.member, r.number("id")));
        add("DELETE", "/loginEvent/delete", true, false, this::deleteDevice);
        add("POST", "/memberCancelPlan/list", true, true, this::plans);
        add("GET", "/sysParam/read/jsonParam", false, false, r -> seed.typeParams);
        add("POST", "/trade_order/orderClose", true, false, this::closeOrder);
        add("POST", "/loginEvent/list", true, true, r -> filter(devices, d -> d.memberId == r.member.id));
        add("POST", "/trade_order/orderConfirm", true, false, this::confirmOrder);
        add("POST", "/bankCard/memberBankCardUnbind", true, false, this::unbindCard);
        add("POST", "/trade_order/updateUserRemark", true, false, this::updateRemark);
        add("POST", "/member/login", false, false, this::login);
        add("POST", "/member/loginByCard", false, false, this::loginByCard);
        add("POST", "/member/smsLoginCode", false, false, this::smsLoginCode);
        add("POST", "/member/smsLogin", false, false, this::smsLogin);
        add("POST", "/member/logout", false, false, this::logout);
        add("POST", "/member/register", false, false, this::register);
        add("POST", "/member/register/code", false, false, this::registerCode);
        add("POST", "/member/smsCode/toNewPhone", true, false, this::newPhoneCode);
        add("POST", "/member/checkNewSmsCode", true, false, this::checkNewPhoneCode);
        add("POST", "/member/checkSmsVerifyCode", true, false, this::checkOldPhoneCode);
        add("POST", "/member/forget_password", false, false, this::forgetPasswordCode);
        add("POST", "/member/forget_password_advance", false, false, this::forgetPassword);
        add("POST", "/member/update_password", true, false, this::updatePassword);
        add("POST", "/member/changePhoneCode", true, false, this::oldPhoneCode);
        add("POST", "/member/getSignatureImg", true, false, this::signatureImage);
        add("POST", "/ali/mobile/key/code", true, false, this::ossKey);
        add("POST", "/member/changeAvatar", true, false, this::changeAvatar);
        add("POST", "/member/updateMemberInfo", true, false, this::updateMemberInfo);
        add("POST", "/jialian/memberMobileReset", true, false, this::resetPhonePage);
        add("POST", "/password/set_pay_password", true, false, r -> accountPage(r, "set_pay_password", ""));
        add("POST", "/jialian/memberPayPasswordModify", true, false, r -> accountPage(r, "memberPayPasswordModify", ""));
        add("POST", "/bankCard/memberBankCardBind", true, false, r -> accountPage(r, "memberBankCardBind", ""));
        add("POST", "/jialian/createActivateMember", true, false, this::openAccountPage);
        add("POST", "/member/set_real_name", true, false, this::realName);
        add("POST", "/member/authRealName", true, false, this::realName);
        add("POST", "/jialian/memberPayPasswordReset", true, false, r -> accountPage(r, "memberPayPasswordReset", ""));
        add("POST", "/jialian/memberSecretQuestionReset", true, false, r -> accountPage(r, "memberSecretQuestionReset", ""));
        add("POST", "/jialian/memberProtocolBind", true, false, r -> accountPage(r, "memberProtocolBind", ""));
        add("POST", "/jialian/orderDeposit", true, false, this::deposit);
        add("POST", "/jialian/orderWithdraw", true, false, this::withdraw);
        add("POST", "/memberCoupon/list", true, true, this::coupons);
        add("POST", "/jialian/orderActionConfrim", true, false, this::confirmAction);
        add("POST", "/bankCard/read/list", true, true, r -> filter(cards, c -> c.memberId == r.member.id));
        add("GET", "/param/app_index", false, false, r -> seed.appIndex);
        add("POST", "/purchase", true, false, this::purchase);
        add("POST", "/member/invitePhone", true, false, this::invitePhone);
    }

    private void add(String method, String path, boolean login, boolean rows, Endpoint endpoint) {
        routes.put(method + " " + path, new Route(login, rows, endpoint));
    }

    Route route(String method, String path) {
        return routes.get(method + " " + path);
    }

    boolean hasPath(String path) {
        for (String key : routes.keySet()) {
            if (key.endsWith(" " + path)) {
                return true;
            }
        }
        return false;
    }

    /** The session named by the cookie, and its member when logged in. */
    void attach(Req r, String sessionId) {
        r.session = sessionId == null ? null : sessions.get(sessionId);
        if (r.session != null && r.session.memberId != 0) {
            r.member = members.get(r.session.memberId);
        }
    }

    Reply handle(Route route, Req r) {
        Reply reply = new Reply();
        try {
            if (route.login && r.member == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            if (r.member != null) {
                refresh(r.member);
            }
            JsonElement result = absolute(gson.toJsonTree(route.endpoint.call(r)), r.base);
            if (route.rows) {
                reply.rows = result;
            } else {
                reply.data = result;
            }
        } catch (Fail f) {
            reply.httpCode = f.code;
            reply.msg = f.getMessage();
            reply.ticket = f.ticket;
            reply.phone = f.phone;
        }
        return reply;
    }

    Session newSession() {
        Session s = new Session();
        s.id = token(32);
        sessions.put(s.id, s);
        return s;
    }

    // ---- login, register, passwords, phone ----

    private Object login(Req r) {
        Member m = null;
        for (Member each : members.values()) {
            if (r.text("phone").equals(each.phone) || r.text("phone").equals(each.account)) {
                m = each;
            }
        }
        if (m == null || !m.passwordHash.equals(hash(r.raw("password")))) {
            throw fail("用户名或密码错误");
        }
        return logIn(r, m, device(r), r.text("model"), true);
    }

    /** Logs the session in; a device the member has not used answers 304 unless it was just checked. */
    private Object logIn(Req r, Member m, String imei, String model, boolean checkDevice) {
        Device d = null;
        for (Device each : devices) {
            if (each.memberId == m.id && each.imei.equals(imei)) {
                d = each;
            }
        }
        if (d == null && checkDevice) {
            Ticket t = ticket("device", m.phone, null, m.id);
            t.imei = imei;
            t.model = model;
            Fail f = new Fail(304, "您正在新设备上登录，请验证身份");
            f.ticket = t.id;
            f.phone = m.phone;
            throw f;
        }
        if (d == null) {
            d = new Device();
            d.id = nextId("device");
            d.memberId = m.id;
            d.imei = imei;
            devices.add(d);
        }
        d.model = model;
        d.loginTime = now();
        Session s = r.session();
        s.memberId = m.id;
        s.deviceId = d.id;
        s.oldPhoneVerified = false;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("phone", m.phone);
        bean.put("nickName", m.nickName);
        return bean;
    }

    private Object loginByCard(Req r) {
        Ticket t = pendingLogin(r.text("loginEventId"));
        Member m = members.get(t.memberId);
        if (m.isRealName != 1 || !m.realName.equals(r.text("realName")) || !m.certNo.equalsIgnoreCase(r.text("certNo"))) {
            throw fail("姓名或身份证号与账户的实名信息不符");
        }
        tickets.remove(t.id);
        return logIn(r, m, t.imei, t.model, false);
    }

    private Object smsLoginCode(Req r) {
        Member m = registered(r.text("phone"));
        checkCaptcha(r, r.text("verifyCode"));
        return sendSms(m.phone, "smsLogin", m.id, "登录验证");
    }

    private Object smsLogin(Req r) {
        Member m = registered(r.text("phone"));
        String imei = device(r);
        String model = r.text("model");
        Ticket pending = null;
        if (!r.text("loginEventId").isEmpty()) {
            pending = pendingLogin(r.text("loginEventId"));
            if (pending.memberId != m.id) {
                throw fail("登录信息与手机号不符");
            }
            imei = pending.imei;
            model = pending.model;
        }
        useSms(r.text("ticket"), "smsLogin", m.phone, r.text("verifyCode"), m.id);
        if (pending != null) {
            tickets.remove(pending.id);
        }
        return logIn(r, m, imei, model, false);
    }

    private Object logout(Req r) {
        if (r.session != null) {
            r.session.memberId = 0;
            r.session.deviceId = 0;
        }
        return empty();
    }

    private Object registerCode(Req r) {
        String phone = phoneFormat(r.text("phone"));
        if (byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        checkCaptcha(r, r.text("verifyCode"));
        return sendSms(phone, "register", 0, "注册");
    }

    private Object register(Req r) {
        String phone = phoneFormat(r.text("phone"));
        if (byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        String password = passwordFormat(r.raw("password"));
        Member inviter = null;
        if (!r.text("inviteCode").isEmpty()) {
            for (Member each : members.values()) {
                if (each.myInviteCode.equalsIgnoreCase(r.text("inviteCode"))) {
                    inviter = each;
                }
            }
            if (inviter == null) {
                throw fail("邀请码不存在");
            }
        }
        useSms(r.text("ticket"), "register", phone, r.text("verifyCode"), 0);
        Member m = newMember(phone, password, r.text("nickName"), inviter);
        return logIn(r, m, device(r), r.text("model"), false);
    }

    /** A new member with the welcome coupons and message, as registering makes one. */
    private Member newMember(String phone, String password, String nickName, Member inviter) {
        Member m = new Member();
        m.id = nextId("member");
        m.phone = phone;
        m.account = "gs" + m.id;
        m.nickName = nickName.isEmpty() ? m.account : nickName;
        m.passwordHash = hash(password);
        m.myInviteCode = Long.toString(m.id * 7919L, 36).toUpperCase();
        m.registerTime = now();
        m.freeChargeNum = Math.max(0, Integer.parseInt(param("FREE_CHARGE_NUM", "0")));
        if (inviter != null) {
            m.inviteCode = inviter.myInviteCode;
            m.invitePhone = inviter.phone;
        }
        members.put(m.id, m);
        grantCoupons(m);
        message(m, "注册成功", "欢迎注册，新人优惠券已放入您的账户。");
        return m;
    }

    /** One coupon of each seed template, valid from today (registering grants them; tests may again). */
    void grantCoupons(Member m) {
        for (CouponTemplate t : seed.couponTemplates) {
            Coupon c = new Coupon();
            c.id = nextId("coupon");
            c.memberId = m.id;
            c.name = t.name;
            c.val = t.val;
            c.limitAmount = t.limitAmount;
            c.limitDays = t.limitDays;
            c.aliveline = LocalDate.now().toString();
            c.deadline = LocalDate.now().plusDays(t.validDays).toString();
            coupons.add(c);
        }
    }

    /** A test's own call: a member registered (and so logged in once) from the device imei. */
    Member addMember(String phone, String password, String imei) {
        Member m = newMember(phoneFormat(phone), passwordFormat(password), "", null);
        Device d = new Device();
        d.id = nextId("device");
        d.memberId = m.id;
        d.imei = imei;
        d.model = "";
        d.loginTime = now();
        devices.add(d);
        return m;
    }

    private Object forgetPasswordCode(Req r) {
        Member m = registered(r.text("phone"));
        checkCaptcha(r, r.text("verifyCode"));
        return sendSms(m.phone, "forget", m.id, "找回密码");
    }

    private Object forgetPassword(Req r) {
        Member m = registered(r.text("phone"));
        String password = passwordFormat(r.raw("password"));
        useSms(r.text("ticket"), "forget", m.phone, r.text("verifyCode"), m.id);
        m.passwordHash = hash(password);
        return empty();
    }

    private Object updatePassword(Req r) {
        if (!r.member.passwordHash.equals(hash(r.raw("oldPassword")))) {
            throw fail("原密码错误");
        }
        r.member.passwordHash = hash(passwordFormat(r.raw("newPassword")));
        return empty();
    }

    private Object oldPhoneCode(Req r) {
        checkCaptcha(r, r.text("verifyCode"));
        return sendSms(r.member.phone, "oldPhone", r.member.id, "验证原手机号");
    }

    private Object checkOldPhoneCode(Req r) {
        if (!r.member.phone.equals(r.text("phone"))) {
            throw fail("手机号与账户不符");
        }
        useSms(r.text("ticket"), "oldPhone", r.member.phone, r.text("verifyCode"), r.member.id);
        r.session.oldPhoneVerified = true;
        return empty();
    }

    private Object newPhoneCode(Req r) {
        if (!r.session.oldPhoneVerified) {
            throw fail("请先验证原手机号");
        }
        String phone = phoneFormat(r.text("newPhone"));
        if (byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        checkCaptcha(r, r.text("verifyCode"));
        return sendSms(phone, "newPhone", r.member.id, "绑定新手机号");
    }

    private Object checkNewPhoneCode(Req r) {
        if (!r.session.oldPhoneVerified) {
            throw fail("请先验证原手机号");
        }
        String phone = phoneFormat(r.text("newPhone"));
        if (byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        useSms(r.text("ticket"), "newPhone", phone, r.text("verifyCode"), r.member.id);
        r.member.phone = phone;
        r.session.oldPhoneVerified = false;
        message(r.member, "手机号已修改", "您的登录手机号已改为" + mask(phone) + "。");
        return empty();
    }

    private Object deleteDevice(Req r) {
        long id = r.number("id");
        Device d = null;
        for (Device each : devices) {
            if (each.id == id && each.memberId == r.member.id) {
                d = each;
            }
        }
        if (d == null) {
            throw fail("设备不存在");
        }
        devices.remove(d);
        for (Session s : sessions.values()) {
            if (s.deviceId == d.id) {
                s.memberId = 0;
                s.deviceId = 0;
            }
        }
        return Collections.singletonMap("flag", true);
    }

    // ---- member data ----

    private Object realName(Req r) {
        Member m = r.member;
        if (m.isRealName == 1) {
            throw fail("您已完成实名认证");
        }
        String name = r.text("realName");
        String cert = r.text("certNo").toUpperCase();
        if (name.isEmpty()) {
            throw fail("请输入真实姓名");
        }
        if (!certNoValid(cert)) {
            throw fail("身份证号码格式不正确");
        }
        for (Member each : members.values()) {
            if (cert.equals(each.certNo)) {
                throw fail("该身份证号已被其他账户认证");
            }
        }
        m.realName = name;
        m.certNo = cert;
        m.isRealName = 1;
        return empty();
    }

    private Object updateMemberInfo(Req r) {
        Member m = r.member;
        String account = r.raw("account");
        String nickName = r.raw("nickName");
        if (account == null && nickName == null) {
            throw fail("没有要修改的信息");
        }
        if (account != null) {
            account = account.trim();
            if (account.isEmpty()) {
                throw fail("请填写账户");
            }
            if (account.matches("1\\d{10}")) {
                throw fail("账户名不能修改成手机号");
            }
            if (m.accountIsModify != 1) {
                throw fail("您已经修改过账户名称了");
            }
            for (Member each : members.values()) {
                if (each != m && account.equalsIgnoreCase(each.account)) {
                    throw fail("该账户名已被使用");
                }
            }
        }
        if (nickName != null) {
            nickName = nickName.trim();
            if (nickName.isEmpty()) {
                throw fail("请填写昵称");
            }
            if (nickName.matches("1\\d{10}")) {
                throw fail("昵称不能修改成手机号");
            }
            m.nickName = nickName;
        }
        if (account != null) {
            m.account = account;
            m.accountIsModify = 0;
        }
        return m;
    }

    private Object invitePhone(Req r) {
        Member m = r.member;
        if (!m.inviteCode.isEmpty()) {
            throw fail("已绑定邀请人");
        }
        Member inviter = byPhone(r.text("invitePhone"));
        if (inviter == null) {
            throw fail("邀请人不存在");
        }
        if (inviter == m) {
            throw fail("不能绑定自己为邀请人");
        }
        m.inviteCode = inviter.myInviteCode;
        m.invitePhone = inviter.phone;
        return empty();
    }

    private Object signatureImage(Req r) {
        if (r.member.isRealName != 1) {
            throw new Fail(403, "请先实名认证");
        }
        return r.base + "/sign/" + r.member.id + ".png";
    }

    /** The OSS reply: upload credentials and the host the uploaded files are then served from. */
    private Object ossKey(Req r) {
        String bucket = r.text("dir").replaceAll("/+$", "");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("StatusCode", "200");
        // The key id, secret and token are random strings made here, so no OSS service would
        // accept them.
        bean.put("AccessKeyId", "STS." + token(16));
        bean.put("AccessKeySecret", token(30));
        bean.put("SecurityToken", token(40));
        bean.put("Expiration", LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")));
        bean.put("host", r.base + "/" + (bucket.isEmpty() ? "gszj" : bucket));
        return bean;
    }

    private Object changeAvatar(Req r) {
        if (r.text("avatar").isEmpty()) {
            throw fail("头像地址为空");
        }
        r.member.avatar = r.text("avatar");
        return empty();
    }

    byte[] signature(long memberId) {
        Member m = members.get(memberId);
        return m == null || m.isRealName != 1 ? null : Images.signature(m.realName);
    }

    // ---- bank pages (billing: they change nothing here) ----

    private Object openAccountPage(Req r) {
        if (r.member.isRealName != 1) {
            throw new Fail(403, "请先实名认证");
        }
        if (r.member.identification == 1) {
            throw fail("已经开户绑卡");
        }
        return page(r, "createActivateMember", "");
    }

    private Object accountPage(Req r, String action, String extra) {
        if (r.member.identification != 1) {
            throw fail("请先开户绑卡");
        }
        return page(r, action, extra);
    }

    private Object resetPhonePage(Req r) {
        return accountPage(r, "memberMobileReset", "&newPhone=" + phoneFormat(r.text("newPhone")));
    }

    private Object unbindCard(Req r) {
        long id = r.number("id");
        for (Card c : cards) {
            if (c.id == id && c.memberId == r.member.id) {
                return page(r, "memberBankCardUnbind", "&cardId=" + c.id);
            }
        }
        throw fail("银行卡不存在");
    }

    private String page(Req r, String action, String extra) {
        return r.base + "/h5/jialian?action=" + action + "&memberId=" + r.member.id + extra
                + "&returnUrl=" + encode(r.text("returnUrl"));
    }

    // ---- money: deposit, withdrawal, orders, purchases ----

    private Object deposit(Req r) {
        long amount = r.number("amount");
        if (amount <= 0) {
            throw fail("金额必须为正数");
        }
        if (r.member.identification != 1) {
            throw fail("请先开户绑卡");
        }
        Order o = newOrder(r.member, DEPOSIT, UNPAID, amount);
        // No bank pays this order. It stays unpaid until the test call markPaid, or until refresh
        // closes it once PAY_WINDOW has passed.
        return r.base + "/h5/pay?orderNo=" + o.orderNo;
    }

    private Object withdraw(Req r) {
        Member m = r.member;
        long amount = r.number("amount");
        String authType = r.text("authType");
        if (m.identification != 1) {
            throw fail("请先开户绑卡");
        }
        if (!"PASSWORD".equals(authType) && !"SHORT_MESSAGE".equals(authType)) {
            throw fail("请选择验证方式");
        }
        boolean hasCard = false;
        for (Card c : cards) {
            if (c.memberId == m.id && (c.cardId.equals(r.text("bankCardId")) || String.valueOf(c.id).equals(r.text("bankCardId")))) {
                hasCard = true;
            }
        }
        if (!hasCard) {
            throw fail("请选择提现银行卡");
        }
        boolean free = "-1".equals(param("FREE_CHARGE_NUM", "0")) || m.freeChargeNum > 0;
        long fee = free ? 0 : Long.parseLong(param("WITHDRAW_FEE", "0"));
        if (amount <= fee) {
            throw fail(fee > 0 ? "手续费" + yuan(fee) + "元,当前金额无法提现" : "提现金额须大于0");
        }
        if (amount > m.memberAccount.amount) {
            throw fail("可提现余额不足");
        }
        // With PASSWORD no pay password is asked for or checked here, and the bank page takes no
        // action. The order waits for markPaid, just as a deposit does.
        Order o = newOrder(m, WITHDRAW, UNPAID, amount);
        o.fee = fee;
        o.freeUsed = free;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("confirmRrl", r.base + "/h5/pay?orderNo=" + o.orderNo);
        bean.put("memberNo", m.memberNo);
        bean.put("orderNo", o.orderNo);
        if ("SHORT_MESSAGE".equals(authType)) {
            o.smsCode = sendSms(m.phone, "withdraw", m.id, "提现确认");
        }
        return bean;
    }

    /** The SMS confirmation of a withdrawal (action 1). */
    private Object confirmAction(Req r) {
        Member m = r.member;
        Order o = null;
        for (Order each : orders) {
            if (each.memberId == m.id && each.orderNo.equals(r.text("orderNo"))) {
                o = each;
            }
        }
        if (o == null || !m.memberNo.equals(r.text("memberNo")) || o.type != WITHDRAW) {
            throw fail("订单不存在");
        }
        if (r.number("action", 0) != 1) {
            throw fail("不支持的操作");
        }
        if (o.tradeStatus != UNPAID) {
            throw fail("订单已处理");
        }
        if (o.smsCode == null) {
            throw fail("该订单不是短信验证");
        }
        useSms(o.smsCode, "withdraw", m.phone, r.text("code"), m.id);
        completeWithdraw(m, o);
        return empty();
    }

    private void completeWithdraw(Member m, Order o) {
        if (o.amount > m.memberAccount.amount) {
            throw fail("可提现余额不足");
        }
        m.memberAccount.amount -= o.amount;
        if (o.freeUsed && m.freeChargeNum > 0) {
            m.freeChargeNum--;
        }
        journal(m, J_WITHDRAW, o.amount);
        o.tradeStatus = DONE;
        o.endTime = now();
        message(m, "提现成功", "您提现的" + yuan(o.amount) + "元（手续费" + yuan(o.fee) + "元）已转出。");
    }

    private Object closeOrder(Req r) {
        Order o = order(r.member, r.number("id"));
        if (!open(o)) {
            throw fail("订单当前状态不能取消");
        }
        close(o);
        return empty();
    }

    private Object confirmOrder(Req r) {
        Order o = order(r.member, r.number("id"));
        if (!open(o)) {
            throw fail("订单已支付或已关闭");
        }
        // The app reads the text after the last "=" as the order id (for the bank app's pay screen).
        return r.base + "/h5/pay?orderNo=" + o.orderNo + "&orderId=" + o.id;
    }

    private Object updateRemark(Req r) {
        Order o = order(r.member, r.number("id"));
        if (r.text("userRemark").isEmpty()) {
            throw fail("备注不能为空");
        }
        o.userRemark = r.text("userRemark");
        return o;
    }

    private Object purchase(Req r) {
        Member m = r.member;
        if (m.isRealName != 1) {
            throw new Fail(403, "请先实名认证");
        }
        if (m.isChannel != 0) {
            throw fail("您还不是代理商");
        }
        Product p = null;
        DurationRate rate = null;
        for (Product each : seed.products) {
            for (DurationRate d : each.durationRate) {
                if (d.id.equals(r.text("productConfigId"))) {
                    p = each;
                    rate = d;
                }
            }
        }
        if (p == null) {
            throw fail("产品配置不存在");
        }
        if (p.enable != 1) {
            throw fail("即将开放,敬请期待!");
        }
        long amount = r.number("amount");
        if (amount < p.limitMinAmount) {
            throw fail("采购金额不能低于" + yuan(p.limitMinAmount) + "元");
        }
        if (amount > maxAmount(p)) {
            throw fail("采购金额超出可采购额度");
        }
        for (Order o : orders) {
            if (o.memberId == m.id && o.type == PURCHASE && open(o)) {
                throw new Fail(700, "您有采购订单正在支付中，请先完成支付或取消订单");
            }
        }
        long weight = amount * 100 / p.price;
        if (weight <= 0 || weight > p.store) {
            throw fail("库存不足");
        }
        p.store -= weight;
        Purchase pu = new Purchase();
        pu.id = nextId("purchase");
        pu.memberId = m.id;
        pu.productId = p.id;
        pu.productName = p.name;
        pu.productImg = p.imgs;
        pu.productUnit = p.unit;
        pu.amount = amount;
        pu.price = p.price;
        pu.weight = weight;
        pu.duration = rate.duration;
        pu.yearRate = Math.round(Double.parseDouble(rate.rate) * 100);
        pu.interest = amount * pu.yearRate * pu.duration / (100L * 100L * 360L);
        pu.isFutures = p.isFutures;
        pu.status = P_UNPAID;
        pu.purchaseTime = now();
        pu.returnTime = LocalDateTime.now().plusDays(pu.duration).format(TIME);
        purchases.add(pu);
        Order o = newOrder(m, PURCHASE, IN_PROGRESS, amount);
        o.paymentType = r.raw("paymentType");
        o.product = new ProductName();
        o.product.name = p.name;
        o.purchaseId = pu.id;
        pu.orderId = o.id;
        return String.valueOf(o.id);
    }

    /** Marks an open deposit, withdrawal or purchase order paid (the test's own call). */
    boolean markPaid(long orderId) {
        Order o = null;
        for (Order each : orders) {
            if (each.id == orderId) {
                o = each;
            }
        }
        if (o == null) {
            return false;
        }
        Member m = members.get(o.memberId);
        refresh(m);
        if (!open(o)) {
            return false;
        }
        if (o.type == WITHDRAW) {
            try {
                completeWithdraw(m, o);
                return true;
            } catch (Fail f) {
                return false;
            }
        }
        if (o.type == DEPOSIT) {
            m.memberAccount.amount += o.amount;
            journal(m, J_DEPOSIT, o.amount);
            message(m, "充值成功", "您充值的" + yuan(o.amount) + "元已到账。");
        } else {
            Purchase pu = purchase(m, o.purchaseId);
            Product p = product(pu.productId);
            LocalDateTime paid = LocalDateTime.now();
            pu.status = P_WAITING;
            pu.returnTime = paid.plusDays(pu.duration).format(TIME);
            pu.recordNo = "CZ" + paid.format(DAY) + String.format("%06d", pu.id);
            pu.assignOrganize = p.organize;
            pu.assignTime = paid.format(TIME);
            pu.assignWeight = pu.weight;
            Plan plan = new Plan();
            plan.id = nextId("plan");
            plan.memberId = m.id;
            plan.purchaseId = pu.id;
            plan.productName = pu.productName;
            plan.principal = pu.amount;
            plan.interest = pu.interest;
            plan.cancelAmount = pu.amount + pu.interest;
            plan.cancelDate = pu.returnTime;
            plan.duration = pu.duration;
            plan.purchase.purchaseTime = pu.purchaseTime;
            plan.purchase.yearRate = pu.yearRate;
            plans.add(plan);
            MemberAccount a = m.memberAccount;
            a.unreceivedPrincipal += pu.amount;
            a.unreceivedInterest += pu.interest;
            a.unreceivedAmount = a.unreceivedPrincipal + a.unreceivedInterest;
            journal(m, J_PURCHASE, o.amount);
            message(m, "采购成功", "您采购的" + pu.productName + "已支付成功，合同编号" + pu.recordNo + "。");
        }
        o.tradeStatus = DONE;
        o.endTime = now();
        return true;
    }

    /** A test's own call: the member's waiting return plans fall due, in their order, as if their days had passed. */
    void makePlansDue(String phone) {
        Member m = memberOf(phone);
        LocalDateTime last = LocalDateTime.now();
        for (Plan plan : plans) {
            if (plan.memberId == m.id && plan.status == 0 && LocalDateTime.parse(plan.cancelDate, TIME).isAfter(last)) {
                last = LocalDateTime.parse(plan.cancelDate, TIME);
            }
        }
        java.time.Duration passed = java.time.Duration.between(LocalDateTime.now(), last);
        for (Plan plan : plans) {
            if (plan.memberId == m.id && plan.status == 0) {
                plan.cancelDate = LocalDateTime.parse(plan.cancelDate, TIME).minus(passed).format(TIME);
                purchase(m, plan.purchaseId).returnTime = plan.cancelDate;
            }
        }
    }

    /** Closes open orders past their pay window and settles plans that are due. */
    private void refresh(Member m) {
        for (Order o : orders) {
            if (o.memberId == m.id && open(o) && System.currentTimeMillis() - o.created > PAY_WINDOW) {
                close(o);
            }
        }
        for (Plan plan : plans) {
            if (plan.memberId == m.id && plan.status == 0 && !LocalDateTime.parse(plan.cancelDate, TIME).isAfter(LocalDateTime.now())) {
                plan.status = 1;
                plan.cancelTime = now();
                purchase(m, plan.purchaseId).status = P_SETTLED;
                MemberAccount a = m.memberAccount;
                a.unreceivedPrincipal -= plan.principal;
                a.unreceivedInterest -= plan.interest;
                a.unreceivedAmount = a.unreceivedPrincipal + a.unreceivedInterest;
                a.receivedPrincipal += plan.principal;
                a.receivedInterest += plan.interest;
                a.receivedAmount = a.receivedPrincipal + a.receivedInterest;
                a.amount += plan.cancelAmount;
                journal(m, J_SETTLE, plan.cancelAmount);
                message(m, "核销回款", plan.productName + "已核销，回款" + yuan(plan.cancelAmount) + "元已到账。");
            }
        }
    }

    private static boolean open(Order o) {
        return o.tradeStatus == UNPAID || o.tradeStatus == IN_PROGRESS;
    }

    private void close(Order o) {
        o.tradeStatus = CLOSED;
        o.endTime = now();
        if (o.type == PURCHASE) {
            Purchase pu = purchase(members.get(o.memberId), o.purchaseId);
            pu.status = P_CANCELLED;
            product(pu.productId).store += pu.weight;
        }
    }

    private Order newOrder(Member m, int type, int status, long amount) {
        Order o = new Order();
        o.id = nextId("order");
        o.memberId = m.id;
        o.type = type;
        o.tradeStatus = status;
        o.amount = amount;
        o.created = System.currentTimeMillis();
        o.startTime = now();
        o.orderNo = LocalDate.now().format(DAY) + String.format("%08d", o.id);
        orders.add(o);
        return o;
    }

    private Order order(Member m, long id) {
        for (Order o : orders) {
            if (o.id == id && o.memberId == m.id) {
                return o;
            }
        }
        throw fail("订单不存在");
    }

    private Purchase purchase(Member m, long id) {
        for (Purchase p : purchases) {
            if (p.id == id && p.memberId == m.id) {
                return p;
            }
        }
        throw fail("采购记录不存在");
    }

    private void journal(Member m, int type, long money) {
        Journal j = new Journal();
        j.id = nextId("journal");
        j.memberId = m.id;
        j.type = type;
        j.money = money;
        j.updateTime = now();
        journals.add(j);
    }

    private void message(Member m, String title, String content) {
        Message msg = new Message();
        msg.id = nextId("message");
        msg.memberId = m.id;
        msg.title = title;
        msg.content = content;
        msg.createTime = now();
        messages.add(msg);
    }

    // ---- lists ----

    private Object articles(Req r) {
        String catalog = r.text("sysArticleCatalogId");
        return page(r, filter(seed.articles, a -> catalog.isEmpty() || catalog.equals(a.catalogId)));
    }

    private Object businessMessages(Req r) {
        List<Message> list = filter(messages, msg -> msg.memberId == 0 || msg.memberId == r.member.id);
        list.sort(Comparator.comparing((Message msg) -> msg.createTime).thenComparing(msg -> msg.id).reversed());
        return page(r, list);
    }

    private Object happyMessages(Req r) {
        int type = r.number("type", 0);
        return page(r, filter(seed.happyMessages, h -> type == 0 || h.type == type));
    }

    private Object sysParams(Req r) {
        String key = r.text("paramKey");
        return filter(seed.sysParams, s -> key.isEmpty() || key.equals(s.paramKey));
    }

    private Object plans(Req r) {
        int status = r.number("status", 0);
        List<Plan> list = filter(plans, p -> p.memberId == r.member.id && p.status == status);
        Comparator<Plan> byDate = Comparator.comparing(p -> p.cancelDate);
        list.sort("DESC".equalsIgnoreCase(r.text("sortType")) ? byDate.reversed() : byDate);
        return page(r, list);
    }

    private Object coupons(Req r) {
        String today = LocalDate.now().toString();
        for (Coupon c : coupons) {
            c.expire = c.deadline.compareTo(today) < 0 ? 1 : 0;
        }
        boolean invalid = r.params.containsKey("invalid");
        int use = r.number("use", -1);
        int expire = r.number("expire", -1);
        return page(r, filter(coupons, c -> c.memberId == r.member.id && (invalid ? c.use == 1 || c.expire == 1
                : (use < 0 || c.use == use) && (expire < 0 || c.expire == expire))));
    }

    private List<Product> products() {
        for (Product p : seed.products) {
            p.maxAmount = maxAmount(p);
        }
        return seed.products;
    }

    private Product product(String id) {
        for (Product p : products()) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw fail("产品不存在");
    }

    private static long maxAmount(Product p) {
        return Math.min(p.limitMaxAmount, p.store * p.price / 100);
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T each : list) {
            if (keep.test(each)) {
                out.add(each);
            }
        }
        return out;
    }

    private static <T> List<T> newestFirst(List<T> list) {
        Collections.reverse(list);
        return list;
    }

    private static <T> List<T> page(Req r, List<T> list) {
        int page = Math.max(1, r.number("page", 1));
        int rows = Math.max(1, r.number("rows", 10));
        int from = Math.min(list.size(), (page - 1) * rows);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + rows)));
    }

    // ---- captcha, SMS and tickets ----

    byte[] captcha(Req r) {
        String letters = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        r.session().captcha = code.toString();
        lastCaptcha = code.toString();
        return Images.captcha(code.toString(), random);
    }

    private void checkCaptcha(Req r, String code) {
        if (code.isEmpty()) {
            throw fail("请输入图形验证码");
        }
        if (r.session == null || r.session.captcha == null || !r.session.captcha.equalsIgnoreCase(code)) {
            throw fail("图形验证码错误");
        }
        r.session.captcha = null;
    }

    /** "Sends" a 6-digit code: keeps it in the outbox, prints it, and answers the ticket that names it. */
    private String sendSms(String phone, String purpose, long memberId, String what) {
        Ticket t = ticket(purpose, phone, String.format("%06d", random.nextInt(1000000)), memberId);
        Sms sms = new Sms();
        sms.phone = phone;
        sms.code = t.code;
        sms.time = now();
        sms.text = "【短信】您的" + what + "验证码是" + t.code + "，10分钟内有效。";
        outbox.add(sms);
        System.out.println("SMS to " + phone + ": " + sms.text);
        return t.id;
    }

    /**
     * No text message leaves this process. This reads back the newest code kept in the outbox for
     * the phone, which would otherwise have reached the handset. It gives null when that phone was
     * never sent one.
     */
    String lastSms(String phone) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).phone.equals(phone)) {
                return outbox.get(i).code;
            }
        }
        return null;
    }

    private Ticket ticket(String purpose, String phone, String code, long memberId) {
        Ticket t = new Ticket();
        t.id = token(32);
        t.purpose = purpose;
        t.phone = phone;
        t.code = code;
        t.memberId = memberId;
        t.expires = System.currentTimeMillis() + CODE_LIFE;
        tickets.put(t.id, t);
        return t;
    }

    private void useSms(String ticketId, String purpose, String phone, String code, long memberId) {
        if (code.isEmpty()) {
            throw fail("请输入验证码");
        }
        Ticket t = tickets.get(ticketId);
        if (t == null || !t.purpose.equals(purpose) || !t.phone.equals(phone) || (memberId != 0 && t.memberId != memberId)
                || t.expires < System.currentTimeMillis() || !t.code.equals(code)) {
            throw fail("短信验证码错误或已失效");
        }
        tickets.remove(ticketId);
    }

    private Ticket pendingLogin(String id) {
        Ticket t = tickets.get(id);
        if (t == null || !"device".equals(t.purpose) || t.expires < System.currentTimeMillis()) {
            throw fail("登录验证已失效，请重新登录");
        }
        return t;
    }

    // ---- test calls ----

    Member memberOf(String phone) {
        Member m = byPhone(phone);
        if (m == null) {
            throw new IllegalArgumentException("no member with phone " + phone);
        }
        return m;
    }

    void openAccount(String phone) {
        Member m = memberOf(phone);
        m.identification = 1;
        if (m.memberNo.isEmpty()) {
            m.memberNo = "JL" + String.format("%010d", m.id);
        }
    }

    long bindCard(String phone, String bankName, String cardNo, String mobile) {
        Member m = memberOf(phone);
        String code = "bank";
        for (Bank b : seed.banks) {
            if (b.name.equals(bankName)) {
                code = "bank-" + b.code.toLowerCase();
            }
        }
        Card c = new Card();
        c.id = nextId("card");
        c.memberId = m.id;
        c.cardId = "BC" + String.format("%08d", c.id);
        c.bankName = bankName;
        c.cardNo = cardNo.length() > 4 ? "**** **** **** " + cardNo.substring(cardNo.length() - 4) : cardNo;
        c.mobile = mobile;
        c.bankCardImg = "/img/" + code + "-card.png";
        c.icon3X = "/img/" + code + ".png?w=96&h=96";
        cards.add(c);
        return c.id;
    }

    void setRealName(String phone, String realName, String certNo) {
        Member m = memberOf(phone);
        m.realName = realName;
        m.certNo = certNo;
        m.isRealName = 1;
    }

    void setAppVersion(String androidVersion, String androidForceDownload) {
        seed.appIndex.addProperty("androidVersion", androidVersion);
        seed.appIndex.addProperty("androidForceDownload", androidForceDownload);
    }

    // ---- pages ----

    /** The small HTML pages this server links to (bank pages, pay pages, articles), or null. */
    String html(String name, Map<String, String> q) {
        if ("pay".equals(name)) {
            for (Order o : orders) {
                if (o.orderNo.equals(q.get("orderNo"))) {
                    refresh(members.get(o.memberId));
                    return htmlPage("支付", "<p>订单号 " + o.orderNo + "，类型 " + typeName("tradeOrder", o.type)
                            + "，金额 " + yuan(o.amount) + " 元，状态 " + typeName("tradeStatus", o.tradeStatus) + "。</p>"
                            + "<p>这是本地替身服务器的支付页：这里不收付款，订单保持未支付。</p>");
                }
            }
            return null;
        }
        if ("jialian".equals(name)) {
            Member m = q.get("memberId") == null ? null : members.get(Long.valueOf(q.get("memberId")));
            if (m == null) {
                return null;
            }
            String returnUrl = q.get("returnUrl") == null ? "" : q.get("returnUrl");
            return htmlPage(actionName(q.get("action")), "<p>会员 " + mask(m.phone) + "，开户状态 "
                    + (m.identification == 1 ? "已开户" : "未开户") + "。</p>"
                    + "<p>这是本地替身服务器的银行页：这里不办理此业务，账户状态不变。</p>"
                    + (returnUrl.isEmpty() ? "" : "<p><a href=\"" + escape(returnUrl) + "\">返回</a></p>"));
        }
        if ("article".equals(name)) {
            for (Article a : seed.articles) {
                if (a.id.equals(q.get("id"))) {
                    return htmlPage(a.name, "<p>" + escape(a.publicTime) + "</p><img src=\"" + escape(a.picUrl)
                            + "\" width=\"100%\"><p>" + escape(a.content) + "</p>");
                }
            }
        }
        return null;
    }

    private String actionName(String action) {
        Map<String, String> names = new HashMap<>();
        names.put("createActivateMember", "开户绑卡");
        names.put("memberBankCardBind", "添加银行卡");
        names.put("memberBankCardUnbind", "解绑银行卡");
        names.put("memberPayPasswordModify", "修改支付密码");
        names.put("memberPayPasswordReset", "重置支付密码");
        names.put("set_pay_password", "设置支付密码");
        names.put("memberSecretQuestionReset", "重置密保问题");
        names.put("memberProtocolBind", "会员签约协议");
        names.put("memberMobileReset", "修改认证手机号");
        return names.getOrDefault(action, "银行业务");
    }

    private String typeName(String list, int code) {
        for (JsonElement e : seed.typeParams.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("code").getAsInt() == code) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return String.valueOf(code);
    }

    private static String htmlPage(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h3>" + escape(title) + "</h3>" + body + "</body></html>";
    }

    // ---- helpers ----

    private static Fail fail(String msg) {
        return new Fail(400, msg);
    }

    private static Map<String, Object> empty() {
        return new LinkedHashMap<>();
    }

    private Member byPhone(String phone) {
        for (Member m : members.values()) {
            if (m.phone.equals(phone)) {
                return m;
            }
        }
        return null;
    }

    private Member registered(String phone) {
        Member m = byPhone(phone);
        if (m == null) {
            throw fail("该手机号未注册");
        }
        return m;
    }

    private static String device(Req r) {
        return r.text("imei");
    }

    private String param(String key, String otherwise) {
        for (SysParam p : seed.sysParams) {
            if (p.paramKey.equals(key)) {
                return p.paramValue;
            }
        }
        return otherwise;
    }

    private static String phoneFormat(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw fail(phone.isEmpty() ? "请输入手机号" : "手机号格式不正确");
        }
        return phone;
    }

    private static String passwordFormat(String password) {
        if (password == null || password.isEmpty()) {
            throw fail("请输入密码");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw fail("密码须为6-20位");
        }
        return password;
    }

    /** An 18-character resident ID number: a real birth date and the check character (GB 11643). */
    private static boolean certNoValid(String cert) {
        if (!cert.matches("\\d{17}[\\dX]")) {
            return false;
        }
        try {
            LocalDate.parse(cert.substring(6, 14), DAY);
        } catch (RuntimeException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (cert.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == cert.charAt(17);
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String token(int length) {
        String letters = "0123456789abcdefghijklmnopqrstuvwxyz";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(letters.charAt(random.nextInt(letters.length())));
        }
        return sb.toString();
    }

    private long nextId(String kind) {
        long id = counters.getOrDefault(kind, "member".equals(kind) ? 100000L : 1000L) + 1;
        counters.put(kind, id);
        return id;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Turns the relative paths of the URL fields into URLs on this server. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonArray()) {
            for (JsonElement each : (JsonArray) e) {
                absolute(each, base);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (URL_KEYS.contains(entry.getKey()) && v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
                    entry.setValue(new com.google.gson.JsonPrimitive(base + v.getAsString()));
                } else {
                    absolute(v, base);
                }
            }
        }
        return e;
    }
}
