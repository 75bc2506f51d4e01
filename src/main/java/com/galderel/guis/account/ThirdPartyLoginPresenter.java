/*
 * Logs in with an SMS code and then loads member info for the detail view. loginWithSms forwards
 * phone, verification code, login event id and ticket in that order; a non-null LoginBean starts
 * loadMemberInfo, whose non-null result is shown through view.showMemberInfo.
 */
package com.galderel.guis.account;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.login.MemberDetailContract;
import com.galderel.guis.core.Model.LoginBean;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

public class ThirdPartyLoginPresenter extends BasePresenter<MemberDetailContract.MemberDetailView> implements MemberDetailContract.MemberDetailPresenter {

    /**
     * Set once by the constructor; both chained requests use it.
     */
    private ApiRepository apiService;

    public ThirdPartyLoginPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    /**
     * 短信验证码登录，成功后获取会员信息
     */
    public void loginWithSms(final Context context, String phone,
                             String verifyCode, String loginEventId,
                             String ticket) {
        addSubscribe(apiService.loginWithSms(phone, verifyCode, loginEventId, ticket)
                .compose(ApiTransformers.<LoginBean>ioToMainThread())
                .compose(ApiTransformers.<LoginBean>handleResult())
                .subscribeWith(new HttpSubscriber<LoginBean>(view, context) {
                    @Override
                    public void onNext(LoginBean bean) {
                        handleLoginResult(bean);
                    }

                    public void handleLoginResult(LoginBean bean) {
                        // The bean only gates the next step; nothing from it is passed on, and a
                        // null bean ends the flow with no view callback.
                        if (bean != null) {
                            loadMemberInfo(context);
                        }
                    }
                }));
    }

    /**
     * Private and reached only from loginWithSms, so member info is requested only after an SMS
     * login that returned a bean.
     */
    private void loadMemberInfo(final Context context) {
        addSubscribe(apiService.getMemberInfo()
                .compose(ApiTransformers.<MemberInfo>ioToMainThread())
                .compose(ApiTransformers.<MemberInfo>handleResult())
                .subscribeWith(new HttpSubscriber<MemberInfo>(view, context) {
                    @Override
                    public void onNext(MemberInfo bean) {
                        handleMemberInfo(bean);
                    }

                    public void handleMemberInfo(MemberInfo memberInfo) {
                        // A null MemberInfo is ignored silently.
                        if (memberInfo != null) {
                            view.showMemberInfo(memberInfo);
                        }
                    }
                }));
    }
}
