/*
 * Declares the app's HTTP endpoints as a Retrofit interface, from which Retrofit builds the
 * implementation. Each method returns an RxJava 2 Observable, which needs an RxJava 2 call adapter
 * registered on the Retrofit instance. Replies are converted by that instance's converter into
 * BaseDataResponse for a single result or BaseRowsResponse for a list. Reads mostly use GET with
 * query parameters, and writes mostly use form-encoded POST bodies. The methods share no state.
 * Flows that span calls, such as sending a code and then submitting it with a ticket, are ordered
 * by the callers.
 */
package com.galderel.guis.core.http.api;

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
import com.galderel.guis.core.http.callback.response.BaseDataResponse;
import com.galderel.guis.core.http.callback.response.BaseRowsResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A Retrofit interface in which each method declares one HTTP call. A path starting with "/"
 * resolves against the host root and replaces any path part of the base URL.
 */
public interface ApiService {

    /**
     * No parameters, so the request carries only what the Retrofit client adds on its own. The
     * reply is one MemberInfo wrapped in BaseDataResponse, the same wrapped type that
     * updateMemberInfo returns.
     */
    @GET("/member/info")
    Observable<BaseDataResponse<MemberInfo>> getMemberInfo();
    
    /**
     * A null catalogId drops the "sysArticleCatalogId" query parameter entirely. getBulletins uses
     * the same path with an int id and a different row type.
     */
    @GET("/article/articleList")
    Observable<BaseRowsResponse<List<NewsBean>>> getNews(@Query("page") int page,
                                                @Query("rows") int rows,
                                                @Query("sysArticleCatalogId") String catalogId);

    /**
     * The reply is a single BannerBean in BaseDataResponse rather than a BaseRowsResponse list.
     */
    @GET("/pic/query")
    Observable<BaseDataResponse<BannerBean>> getBanners();

    /**
     * Paged like the other GET lists. For example, page 2 with rows 10 is requested as
     * /pushMsg/getMsg?page=2&rows=10.
     */
    @GET("/pushMsg/getMsg")
    Observable<BaseRowsResponse<List<BusinessMsgBean>>> getBusinessMessages(@Query("page") int page,
                                                                   @Query("rows") int rows);

    /**
     * An int cannot be null, so unlike getNews this call always sends sysArticleCatalogId. A value
     * of 0 goes out as "0".
     */
    @GET("/article/articleList")
    Observable<BaseRowsResponse<List<BulletinMsgBean>>> getBulletins(@Query("page") int page,
                                                            @Query("rows") int rows,
                                                            @Query("sysArticleCatalogId") int catalogId);

    /**
     * GET list calls send paging as the query parameters "page" and "rows". The int values are
     * sent as given.
     */
    @GET("/purchase/list")
    Observable<BaseRowsResponse<List<MinePurchaseBean>>> getPurchaseList(@Query("page") int page,
                                                                @Query("rows") int rows);

    /**
     * The long id is written as its decimal text, so 1234 gives ?id=1234. getTradeOrderDetail uses
     * the same shape.
     */
    @GET("/purchase/details")
    Observable<BaseDataResponse<MinePurchaseDetailBean>> getPurchaseDetail(@Query("id") long id);

    /**
     * Paged by query parameters, and each row is parsed as MineMoneyWaterBean.
     */
    @GET("/member_journal_account/list")
    Observable<BaseRowsResponse<List<MineMoneyWaterBean>>> getMoneyWaterRecords(@Query("page") int page,
                                                                       @Query("rows") int rows);

    /**
     * Takes no paging arguments, so every row the server returns for this path arrives in one
     * BaseRowsResponse.
     */
    @GET("/product/productList")
    Observable<BaseRowsResponse<List<ProductBean>>> getProducts();

    /**
     * key is sent as "paramKey". A null key omits the parameter.
     */
    @GET("/sysParam/read/sysParam")
    Observable<BaseRowsResponse<List<FreeFeeNumBean>>> getFreeFeeNums(@Query("paramKey") String key);

    /**
     * The query names differ from the Java names: msgType goes out as "type", pageIndex as "page"
     * and pageSize as "rows". For example, (1, 1, 20) gives ?type=1&page=1&rows=20.
     */
    @GET("/jpushXibao/read/xibao")
    Observable<BaseRowsResponse<List<HappyMsgBean>>> getHappyMessages(@Query("type") int msgType,
                                                             @Query("page") int pageIndex,
                                                             @Query("rows") int pageSize);

    /**
     * Here the id is a String, while the purchase and order detail calls take a long. A null id
     * leaves out the id parameter.
     */
    @GET("/product/productPurchaseInfo")
    Observable<BaseDataResponse<ProductBean>> getProductDetail(@Query("id") String id);

    /**
     * closeOrder, confirmOrder, updateOrderRemark and getTradeOrderDetail each take an order id as
     * a long.
     */
    @GET("/trade_order/list")
    Observable<BaseRowsResponse<List<MineTradeOrderBean>>> getTradeOrders(@Query("page") int page,
                                                                 @Query("rows") int rows);

    /**
     * Returns the same wrapped type as updateOrderRemark.
     */
    @GET("/trade_order/read/detail")
    Observable<BaseDataResponse<MineTradeOrderDetailBean>> getTradeOrderDetail(@Query("id") long id);

    /**
     * A DELETE whose id travels in the query string, not in a body.
     */
    @DELETE("/loginEvent/delete")
    Observable<BaseDataResponse<GoOffLine>> logOffDevice(@Query("id") long id);

    /**
     * Unlike the GET lists, paging and status are sent here as form fields in a POST body.
     */
    @FormUrlEncoded
    @POST("/memberCancelPlan/list")
    Observable<BaseRowsResponse<List<MineOffPlanBean>>> getOffPlanList(@Field("page") int page,
                                                              @Field("rows") int rows,
                                                              @Field("status") int status,
                                                              @Field("sortType") String sort);

    /**
     * No arguments, and the reply is one TypeParamBean. getFreeFeeNums, by contrast, reads a row
     * list from another /sysParam path.
     */
    @GET("/sysParam/read/jsonParam")
    Observable<BaseDataResponse<TypeParamBean>> getTypeParams();

    @FormUrlEncoded
    @POST("/trade_order/orderClose")
    Observable<BaseDataResponse<EmptyBean>> closeOrder(@Field("id") long id);

    @POST("/loginEvent/list")
    Observable<BaseRowsResponse<List<DeviceManage>>> getDeviceList();

    /**
     * The same body as closeOrder, with id as a form field, but the reply data is parsed as a
     * String.
     */
    @FormUrlEncoded
    @POST("/trade_order/orderConfirm")
    Observable<BaseDataResponse<String>> confirmOrder(@Field("id") long id);

    /**
     * Sends two form fields, id=cardId and returnUrl=url. A null url is left out of the body.
     */
    @FormUrlEncoded
    @POST("/bankCard/memberBankCardUnbind")
    Observable<BaseDataResponse<String>> unbindBankCard(@Field("id") long cardId,
                                               @Field("returnUrl") String url);

    /**
     * Form encoding URL-encodes the remark under userRemark, so spaces and non-ASCII text reach
     * the server intact.
     */
    @FormUrlEncoded
    @POST("/trade_order/updateUserRemark")
    Observable<BaseDataResponse<MineTradeOrderDetailBean>> updateOrderRemark(@Field("id") long id,
                                                                    @Field("userRemark") String remark);

    /**
     * Both values go into the form body, URL-encoded. A null argument drops its field instead of
     * sending an empty one.
     */
    @FormUrlEncoded
    @POST("/member/login")
    Observable<BaseDataResponse<LoginBean>> login(@Field("phone") String phone,
                                         @Field("password") String password);

    /**
     * Three String fields in the order realName, certNo, loginEventId. Swapping two of the
     * arguments still compiles, so callers must keep this order.
     */
    @FormUrlEncoded
    @POST("/member/loginByCard")
    Observable<BaseDataResponse<LoginBean>> loginByCard(@Field("realName") String name,
                                               @Field("certNo") String idCard,
                                               @Field("loginEventId") String eventId);

    /**
     * The second parameter fills the "verifyCode" field. ApiRepository passes its captchaId here.
     */
    @FormUrlEncoded
    @POST("/member/smsLoginCode")
    Observable<BaseDataResponse<String>> sendSmsLoginCode(@Field("phone") String phone,
                                                 @Field("verifyCode") String verifyCode);

    /**
     * ticket is also sent by register, verifyNewPhoneCode, verifySmsCode and resetForgotPassword.
     * Here it travels as a field separate from verifyCode.
     */
    @FormUrlEncoded
    @POST("/member/smsLogin")
    Observable<BaseDataResponse<LoginBean>> loginWithSms(@Field("phone") String phone,
                                                @Field("verifyCode") String verifyCode,
                                                @Field("loginEventId") String loginEventId,
                                                @Field("ticket") String ticket);

    /**
     * A POST with no body, like getDeviceList. The data part of the reply is parsed as EmptyBean.
     */
    @POST("/member/logout")
    Observable<BaseDataResponse<EmptyBean>> logout();

    /**
     * Six String form fields in the Java order nickName, password, phone, inviteCode, ticket,
     * verifyCode. Because all six are Strings, the compiler cannot catch a call that passes them
     * out of order.
     */
    @FormUrlEncoded
    @POST("/member/register")
    Observable<BaseDataResponse<LoginBean>> register(@Field("nickName") String nickName,
                                            @Field("password") String password,
                                            @Field("phone") String phone,
                                            @Field("inviteCode") String inviteCode,
                                            @Field("ticket") String ticket,
                                            @Field("verifyCode") String verifyCode);

    /**
     * The second parameter fills "verifyCode", which carries the captchaId from ApiRepository.
     */
    @FormUrlEncoded
    @POST("/member/register/code")
    Observable<BaseDataResponse<String>> sendRegisterCode(@Field("phone") String phone,
                                                 @Field("verifyCode") String verifyCode);

    /**
     * The phone is sent as "newPhone", not "phone".
     */
    @FormUrlEncoded
    @POST("/member/smsCode/toNewPhone")
    Observable<BaseDataResponse<String>> sendNewPhoneCode(@Field("newPhone") String newPhone,
                                                 @Field("verifyCode") String verifyCode);

    /**
     * The same fields as verifySmsCode, except that the phone is sent as newPhone.
     */
    @FormUrlEncoded
    @POST("/member/checkNewSmsCode")
    Observable<BaseDataResponse<EmptyBean>> verifyNewPhoneCode(@Field("newPhone") String newPhone,
                                                      @Field("verifyCode") String verifyCode,
                                                      @Field("ticket") String ticket);

    /**
     * The data is EmptyBean, so the result of the check can only be read from the BaseDataResponse
     * wrapper.
     */
    @FormUrlEncoded
    @POST("/member/checkSmsVerifyCode")
    Observable<BaseDataResponse<EmptyBean>> verifySmsCode(@Field("phone") String phone,
                                                 @Field("verifyCode") String verifyCode,
                                                 @Field("ticket") String ticket);

    /**
     * The second parameter fills "verifyCode", which carries the captchaId from ApiRepository.
     */
    @FormUrlEncoded
    @POST("/member/forget_password")
    Observable<BaseDataResponse<String>> sendForgetPasswordCode(@Field("phone") String phone,
                                                       @Field("verifyCode") String verifyCode);

    /**
     * Four String form fields, with the reply parsed as ForgetPasswordBean.
     */
    @FormUrlEncoded
    @POST("/member/forget_password_advance")
    Observable<BaseDataResponse<ForgetPasswordBean>> resetForgotPassword(@Field("phone") String phone,
                                                                @Field("verifyCode") String verifyCode,
                                                                @Field("password") String password,
                                                                @Field("ticket") String ticket);

    /**
     * oldPwd and newPwd are sent under the field names oldPassword and newPassword.
     */
    @FormUrlEncoded
    @POST("/member/update_password")
    Observable<BaseDataResponse<UpdatePasswordBean>> updatePassword(@Field("oldPassword") String oldPwd,
                                                           @Field("newPassword") String newPwd);

    /**
     * Sends only verifyCode, with no phone or ticket field, unlike the other code checks.
     */
    @FormUrlEncoded
    @POST("/member/changePhoneCode")
    Observable<BaseDataResponse<String>> confirmChangePhoneCode(@Field("verifyCode") String verifyCode);

    /**
     * A POST with no body whose reply data is a String.
     */
    @POST("/member/getSignatureImg")
    Observable<BaseDataResponse<String>> getSignatureImage();

    /**
     * dir is sent as a form field, and the reply is parsed as OssBean.
     */
    @FormUrlEncoded
    @POST("/ali/mobile/key/code")
    Observable<BaseDataResponse<OssBean>> getOssKey(@Field("dir") String dir);

    /**
     * The avatar field carries whatever string the caller passes as url.
     */
    @FormUrlEncoded
    @POST("/member/changeAvatar")
    Observable<BaseDataResponse<EmptyBean>> changeAvatar(@Field("avatar") String url);

    /**
     * A null account or nickName is left out of the body, so either field can be sent on its own.
     */
    @FormUrlEncoded
    @POST("/member/updateMemberInfo")
    Observable<BaseDataResponse<MemberInfo>> updateMemberInfo(@Field("account") String account,
                                                     @Field("nickName") String nickName);

    /**
     * The return URL comes first and newPhone second. Both are Strings, so callers must keep this
     * order.
     */
    @FormUrlEncoded
    @POST("/jialian/memberMobileReset")
    Observable<BaseDataResponse<String>> resetPhone(@Field("returnUrl") String url,
                                           @Field("newPhone") String newPhone);

    /**
     * Takes no arguments, so unlike modifyPayPassword and resetPayPassword it sends no returnUrl
     * and is not form-encoded.
     */
    @POST("/password/set_pay_password")
    Observable<BaseDataResponse<String>> setPayPassword();

    /**
     * One of several /jialian calls whose only field is returnUrl and whose reply data is a
     * String.
     */
    @FormUrlEncoded
    @POST("/jialian/memberPayPasswordModify")
    Observable<BaseDataResponse<String>> modifyPayPassword(@Field("returnUrl") String url);

    /**
     * Binding sends only returnUrl, while unbindBankCard also needs the card id.
     */
    @FormUrlEncoded
    @POST("/bankCard/memberBankCardBind")
    Observable<BaseDataResponse<String>> bindBankCard(@Field("returnUrl") String url);

    /**
     * Same single-field shape as bindBankCard, on the /jialian path.
     */
    @FormUrlEncoded
    @POST("/jialian/createActivateMember")
    Observable<BaseDataResponse<String>> activateMember(@Field("returnUrl") String url);

    /**
     * setRealName and authRealName send the same realName and certNo fields to different paths.
     */
    @FormUrlEncoded
    @POST("/member/set_real_name")
    Observable<BaseDataResponse<EmptyBean>> setRealName(@Field("realName") String realName,
                                               @Field("certNo") String certNo);

    @FormUrlEncoded
    @POST("/member/authRealName")
    Observable<BaseDataResponse<EmptyBean>> authRealName(@Field("realName") String name,
                                                @Field("certNo") String idCard);

    /**
     * Same shape as modifyPayPassword, on a different /jialian path.
     */
    @FormUrlEncoded
    @POST("/jialian/memberPayPasswordReset")
    Observable<BaseDataResponse<String>> resetPayPassword(@Field("returnUrl") String returnUrl);

    @FormUrlEncoded
    @POST("/jialian/memberSecretQuestionReset")
    Observable<BaseDataResponse<String>> resetSecretQuestion(@Field("returnUrl") String returnUrl);

    @FormUrlEncoded
    @POST("/jialian/memberProtocolBind")
    Observable<BaseDataResponse<String>> bindProtocol(@Field("returnUrl") String returnUrl);

    /**
     * payType and returnUrl are form fields next to amount. The long amount is sent as its decimal
     * string.
     */
    @FormUrlEncoded
    @POST("/jialian/orderDeposit")
    Observable<BaseDataResponse<String>> deposit(@Field("amount") long amount,
                                        @Field("payType") String payWay,
                                        @Field("returnUrl") String returnUrl);

    /**
     * withdrawV2 posts the same fields to the same path. Only the parsed reply type differs.
     */
    @FormUrlEncoded
    @POST("/jialian/orderWithdraw")
    Observable<BaseDataResponse<TiXianProBean>> withdraw(@Field("amount") long amount,
                                                @Field("bankCardId") String cardId,
                                                @Field("authType") String authType,
                                                @Field("returnUrl") String returnUrl);

    /**
     * Same request as withdraw, but the reply is read as TiXianProBean2.
     */
    @FormUrlEncoded
    @POST("/jialian/orderWithdraw")
    Observable<BaseDataResponse<TiXianProBean2>> withdrawV2(@Field("amount") long amount,
                                                @Field("bankCardId") String cardId,
                                                @Field("authType") String authType,
                                                @Field("returnUrl") String returnUrl);

    /**
     * Map entries become form fields. A null key or value throws, and each value is turned into a
     * string when the request is built.
     */
    @FormUrlEncoded
    @POST("/memberCoupon/list")
    Observable<BaseRowsResponse<List<MineGiftBean>>> getCoupons(@FieldMap Map<String, Object> params);

    /**
     * action is an int, so it is always sent. The String fields, including returnUrl, are left out
     * when null.
     */
    @FormUrlEncoded
    @POST("/jialian/orderActionConfrim")
    Observable<BaseDataResponse<EmptyBean>> confirmJialianAction(@Field("memberNo") String memberNo,
                                                        @Field("orderNo") String orderNo,
                                                        @Field("code") String code,
                                                        @Field("action") int action,
                                                        @Field("returnUrl") String returnUrl);

    /**
     * A POST with no body, returning the card rows as BankBean.
     */
    @POST("/bankCard/read/list")
    Observable<BaseRowsResponse<List<BankBean>>> getBankCards();

    /**
     * A GET with no parameters whose reply is one ParamBean.
     */
    @GET("/param/app_index")
    Observable<BaseDataResponse<ParamBean>> getAppIndexParams();

    /**
     * amount is a long and the other fields are Strings. A null paymentType drops that field.
     */
    @FormUrlEncoded
    @POST("/purchase")
    Observable<BaseDataResponse<String>> purchase(@Field("productConfigId") String productConfigId,
                                         @Field("amount") long amount,
                                         @Field("paymentType") String paymentType,
                                         @Field("returnUrl") String returnUrl);

    /**
     * The Java parameter is named phone, but the field is sent as "invitePhone".
     */
    @FormUrlEncoded
    @POST("/member/invitePhone")
    Observable<BaseDataResponse<EmptyBean>> invitePhone(@Field("invitePhone") String phone);

}
