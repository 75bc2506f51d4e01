/*
 * Wraps an ApiService and exposes the app's account, login, security, payment, bank card, record,
 * message, home and product requests as methods that return RxJava Observables of BaseDataResponse
 * or BaseRowsResponse. Every method makes exactly one ApiService call and returns that call's
 * Observable, so subscribing, threading and error handling are left to the caller. The constructor
 * reads the channel value from the MyApplication singleton, so the application instance must be
 * available before a repository is built. The payment and account-security calls add a fixed web
 * return address that callers cannot override, while paging calls pass page numbers through
 * untouched.
 */
package com.galderel.guis.core.http;

import com.galderel.guis.app.MyApplication;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.Model.ForgetPasswordBean;
import com.galderel.guis.core.Model.LoginBean;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.home.BannerBean;
import com.galderel.guis.core.Model.home.NewsBean;
import com.galderel.guis.core.Model.mine.BankBean;
import com.galderel.guis.core.Model.mine.BulletinMsgBean;
import com.galderel.guis.core.Model.mine.BusinessMsgBean;
import com.galderel.guis.core.Model.mine.DeviceManage;
import com.galderel.guis.core.Model.mine.FreeFeeNumBean;
import com.galderel.guis.core.Model.mine.GoOffLine;
import com.galderel.guis.core.Model.mine.HappyMsgBean;
import com.galderel.guis.core.Model.mine.MineGiftBean;
import com.galderel.guis.core.Model.mine.MineMoneyWaterBean;
import com.galderel.guis.core.Model.mine.MineOffPlanBean;
import com.galderel.guis.core.Model.mine.MinePurchaseBean;
import com.galderel.guis.core.Model.mine.MinePurchaseDetailBean;
import com.galderel.guis.core.Model.mine.MineTradeOrderBean;
import com.galderel.guis.core.Model.mine.MineTradeOrderDetailBean;
import com.galderel.guis.core.Model.mine.OssBean;
import com.galderel.guis.core.Model.mine.ParamBean;
import com.galderel.guis.core.Model.mine.TiXianProBean;
import com.galderel.guis.core.Model.mine.TiXianProBean2;
import com.galderel.guis.core.Model.mine.UpdatePasswordBean;
import com.galderel.guis.core.Model.select.ProductBean;
import com.galderel.guis.core.http.api.ApiService;
import com.galderel.guis.core.http.callback.response.BaseDataResponse;
import com.galderel.guis.core.http.callback.response.BaseRowsResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 网络请求数据中心
 */
public class ApiRepository {

    /**
     * Every method forwards one-to-one to ApiService. Nothing here caches, retries or maps errors,
     * so callers get the service's Observable unchanged.
     */
    private ApiService apiService;
    private String channel = "";

    /**
     * Stores the service used by every method and copies the channel from the application
     * singleton once, so a later change to the application's channel is not seen by this instance.
     */
    public ApiRepository(ApiService apiService) {
        this.apiService = apiService;
        this.channel = MyApplication.getInstance().channel;
    }

    public Observable<BaseDataResponse<MemberInfo>> getMemberInfo() {
        return apiService.getMemberInfo();
    }
    public Observable<BaseDataResponse<TypeParamBean>> getTypeParams() {
        return apiService.getTypeParams();
    }
    public Observable<BaseDataResponse<EmptyBean>> closeOrder(long id) {
        return apiService.closeOrder(id);
    }
    /**
     * Despite the method name, this forwards the order id to the service's confirmOrder call and
     * hands back its String payload unchanged.
     */
    public Observable<BaseDataResponse<String>> getPayInfo(long id) {
        return apiService.confirmOrder(id);
    }
    public Observable<BaseDataResponse<LoginBean>> login(String phone, String password, String captchaId) {
        return apiService.login(phone, password);
    }
    public Observable<BaseDataResponse<String>> sendRegisterCode(String phone, String captchaId) {
        return apiService.sendRegisterCode(phone, captchaId);
    }
    /**
     * Arguments reach the service in exactly the order received, so callers must keep nickName,
     * password, phone, inviteCode, ticket and verifyCode aligned with that order.
     */
    public Observable<BaseDataResponse<LoginBean>> register(String nickName, String password, String phone,  String inviteCode, String ticket,String verifyCode) {
        return apiService.register(nickName, password, phone, inviteCode, ticket,verifyCode);
    }
    public Observable<BaseDataResponse<String>> sendForgetPasswordCode(String phone, String captchaId) {
        return apiService.sendForgetPasswordCode(phone, captchaId);
    }
    /**
     * Maps onto the service's resetForgotPassword call with the same argument order: phone,
     * verifyCode, password, ticket.
     */
    public Observable<BaseDataResponse<ForgetPasswordBean>> forgetPassword(String phone, String verifyCode, String password, String ticket) {
        return apiService.resetForgotPassword(phone, verifyCode, password, ticket);
    }
    public Observable<BaseDataResponse<UpdatePasswordBean>> updatePassword(String oldPwd, String newPwd) {
        return apiService.updatePassword(oldPwd, newPwd);
    }
    public Observable<BaseDataResponse<String>> confirmChangePhoneCode(String verifyCode) {
        return apiService.confirmChangePhoneCode( verifyCode);
    }
    public Observable<BaseDataResponse<String>> getSignatureImage() {
        return apiService.getSignatureImage();
    }
    public Observable<BaseDataResponse<OssBean>> getOssKey(String dir) {
        return apiService.getOssKey(dir);
    }
    public Observable<BaseDataResponse<EmptyBean>> changeAvatar(String url) {
        return apiService.changeAvatar(url);
    }
    public Observable<BaseDataResponse<EmptyBean>> invitePhone(String phone) {
        return apiService.invitePhone(phone);
    }
    public Observable<BaseDataResponse<MemberInfo>> updateMemberInfo(String account,String nickName) {
        return apiService.updateMemberInfo(account,nickName);
    }
    public Observable<BaseDataResponse<EmptyBean>> verifySmsCode(String phone, String verifyCode,String ticket) {
        return apiService.verifySmsCode(phone, verifyCode,ticket);
    }
    public Observable<BaseDataResponse<String>> sendNewPhoneCode(String phone,String captchaId) {
        return apiService.sendNewPhoneCode( phone,captchaId);
    }
    public Observable<BaseDataResponse<EmptyBean>> verifyNewPhoneCode(String phone, String verifyCode,String ticket) {
        return apiService.verifyNewPhoneCode(phone,verifyCode,ticket);
    }
    public Observable<BaseDataResponse<ParamBean>> getAppIndexParams() {
        return apiService.getAppIndexParams();
    }
    public Observable<BaseDataResponse<EmptyBean>> logout() {
        return apiService.logout();
    }
    public Observable<BaseDataResponse<String>> sendSmsLoginCode(String phone, String captchaId) {
        return apiService.sendSmsLoginCode(phone, captchaId);
    }
    public Observable<BaseDataResponse<LoginBean>> loginWithSms(String phone, String verifyCode, String loginEventId,String ticket) {
        return apiService.loginWithSms(phone, verifyCode, loginEventId,ticket);
    }
    public Observable<BaseDataResponse<LoginBean>> loginByCard(String realName, String certNo, String loginEventId) {
        return apiService.loginByCard(realName, certNo, loginEventId);
    }
    public Observable<BaseDataResponse<EmptyBean>> setRealName(String realName,String certNo) {
        return apiService.setRealName(realName,certNo);
    }
    public Observable<BaseDataResponse<String>> setPayPassword() {
        return apiService.setPayPassword();
    }
    /**
     * Page index and size are passed as given, with no check here for zero or negative values, so
     * whichever page numbering the service expects is the caller's concern.
     */
    public Observable<BaseRowsResponse<List<BusinessMsgBean>>> getBusinessMessages(int pageIndex, int pageSize) {
        return apiService.getBusinessMessages(pageIndex, pageSize);
    }
    public Observable<BaseRowsResponse<List<BulletinMsgBean>>> getBulletins(int pageIndex, int pageSize, int catalogId) {
        return apiService.getBulletins(pageIndex, pageSize, catalogId);
    }
    /**
     * Unlike the other paged calls, the message type comes before the paging arguments and is
     * forwarded in that position.
     */
    public Observable<BaseRowsResponse<List<HappyMsgBean>>> getHappyMessages(int msgType, int pageIndex, int pageSize) {
        return apiService.getHappyMessages(msgType, pageIndex, pageSize);
    }
    /**
     * Calls the service's getBankCards request, whose row list is returned as the bank list.
     */
    public Observable<BaseRowsResponse<List<BankBean>>> getBankList() {
        return apiService.getBankCards();
    }
    public Observable<BaseRowsResponse<List<FreeFeeNumBean>>> getFreeFeeNums(String key) {
        return apiService.getFreeFeeNums(key);
    }
    /**
     * Besides the card id, the service receives the fixed return address used by the other
     * web-redirect calls.
     */
    public Observable<BaseDataResponse<String>> unbindBankCard(long cardId) {
        return apiService.unbindBankCard(cardId, "https://www.app.example/webview/index.html#/return");
    }
    /**
     * The amount is forwarded unconverted together with the constant channel tag "WEB" and the
     * fixed return address, and the String payload comes back unchanged.
     */
    public Observable<BaseDataResponse<String>> deposit(long amount) {
        return apiService.deposit(amount, "WEB", "https://www.app.example/webview/index.html#/return");
    }
    /**
     * Amount, card id and auth type are forwarded in order, and the fixed return address is
     * appended as the last argument.
     */
    public Observable<BaseDataResponse<TiXianProBean>> withdraw(long amount, String cardId, String authType) {
        return apiService.withdraw(amount, cardId, authType, "https://www.app.example/webview/index.html#/return");
    }
    /**
     * Takes the same arguments as withdraw and adds the same return address, but calls withdrawV2,
     * which yields a TiXianProBean2 payload instead.
     */
    public Observable<BaseDataResponse<TiXianProBean2>> withdrawV2(long amount, String cardId, String authType) {
        return apiService.withdrawV2(amount, cardId, authType, "https://www.app.example/webview/index.html#/return");
    }
    /**
     * The four caller values go through unchanged, followed by the fixed return address.
     */
    public Observable<BaseDataResponse<EmptyBean>> confirmJialianAction(String memberNo, String orderNo, String code, int action) {
        return apiService.confirmJialianAction(memberNo, orderNo, code, action, "https://www.app.example/webview/index.html#/return");
    }
    /**
     * Here the fixed return address is the first service argument and the new phone number the
     * second, the reverse of the calls that append it.
     */
    public Observable<BaseDataResponse<String>> resetPhone(String newPhone) {
        return apiService.resetPhone("https://www.app.example/webview/index.html#/return", newPhone);
    }
    /**
     * Takes no caller input; the only argument sent is the fixed return address.
     */
    public Observable<BaseDataResponse<String>> modifyPayPassword() {
        return apiService.modifyPayPassword("https://www.app.example/webview/index.html#/return");
    }
    public Observable<BaseDataResponse<String>> bindBankCard() {
        return apiService.bindBankCard("https://www.app.example/webview/index.html#/return");
    }
    public Observable<BaseDataResponse<String>> activateMember() {
        return apiService.activateMember("https://www.app.example/webview/index.html#/return");
    }
    /**
     * No return address is added here; only the name and ID number are forwarded.
     */
    public Observable<BaseDataResponse<EmptyBean>> authRealName(String realName, String idCard) {
        return apiService.authRealName(realName, idCard);
    }
    /**
     * Like modifyPayPassword, this sends only the fixed return address and returns the String
     * payload.
     */
    public Observable<BaseDataResponse<String>> resetPayPassword() {
        return apiService.resetPayPassword("https://www.app.example/webview/index.html#/return");
    }
    public Observable<BaseDataResponse<String>> resetSecretQuestion() {
        return apiService.resetSecretQuestion("https://www.app.example/webview/index.html#/return");
    }
    /**
     * Sends only the fixed return address and returns the service's String result.
     */
    public Observable<BaseDataResponse<String>> bindProtocol() {
        return apiService.bindProtocol("https://www.app.example/webview/index.html#/return");
    }
    public Observable<BaseRowsResponse<List<MineMoneyWaterBean>>> getMoneyWaterRecords(int page, int size) {
        return apiService.getMoneyWaterRecords(page, size);
    }
    public Observable<BaseRowsResponse<List<MinePurchaseBean>>> getPurchaseList(int page, int size) {
        return apiService.getPurchaseList(page, size);
    }
    public Observable<BaseDataResponse<MinePurchaseDetailBean>> getPurchaseDetail(long id) {
        return apiService.getPurchaseDetail(id);
    }
    /**
     * Status and the order string are forwarded unvalidated after the paging values, so any
     * filtering or sorting rules are applied by the service.
     */
    public Observable<BaseRowsResponse<List<MineOffPlanBean>>> getOffPlanList(int pageIndex, int pageSize, int status,String order) {
        return apiService.getOffPlanList(pageIndex, pageSize, status,order);
    }
    public Observable<BaseRowsResponse<List<MineTradeOrderBean>>> getTradeOrders(int page, int size) {
        return apiService.getTradeOrders(page, size);
    }
    /**
     * Routed to the service's getTradeOrderDetail call using the same order id.
     */
    public Observable<BaseDataResponse<MineTradeOrderDetailBean>> getOrderDetail(long orderId) {
        return apiService.getTradeOrderDetail(orderId);
    }
    /**
     * The response carries the updated order detail, so callers can refresh their view from it
     * without a second detail request.
     */
    public Observable<BaseDataResponse<MineTradeOrderDetailBean>> updateOrderRemark(long orderId,String remark) {
        return apiService.updateOrderRemark(orderId,remark);
    }
    public Observable<BaseDataResponse<GoOffLine>> logOffDevice(long id) {
        return apiService.logOffDevice(id);
    }
    public Observable<BaseRowsResponse<List<DeviceManage>>> getDeviceList() {
        return apiService.getDeviceList();
    }
    /**
     * The caller's map is handed to the service as-is; no keys are added, checked or removed here.
     */
    public Observable<BaseRowsResponse<List<MineGiftBean>>> getCoupons(Map<String, Object> map) {
        return apiService.getCoupons(map);
    }
    public Observable<BaseDataResponse<BannerBean>> getBanners() {
        return apiService.getBanners();
    }
    /**
     * The catalog id is a String here, while getBulletins takes an int catalog id.
     */
    public Observable<BaseRowsResponse<List<NewsBean>>> getNews(int pageIndex, int pageSize, String catalogId) {
        return apiService.getNews(pageIndex, pageSize, catalogId);
    }
    public Observable<BaseRowsResponse<List<ProductBean>>> getProducts() {
        return apiService.getProducts();
    }
    public Observable<BaseDataResponse<ProductBean>> getProductDetail(String id) {
        return apiService.getProductDetail(id);
    }
    /**
     * The product config id, amount and payment type are forwarded in order, with the fixed return
     * address appended as the fourth argument.
     */
    public Observable<BaseDataResponse<String>> purchase(String productConfigId, long amount, String paymentType) {
        return apiService.purchase(productConfigId, amount, paymentType,"https://www.app.example/webview/index.html#/return");
    }
}
