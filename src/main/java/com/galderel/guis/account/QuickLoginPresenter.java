/*
 * Provides two separate flows for the profile view: requesting an SMS code, and logging in with a
 * real name and certificate number. loginByCard chains into loadMemberInfo when the login bean is
 * non-null, and the member info then goes to view.showMemberInfo; unlike LoginPresenter, no phone
 * number is saved to preferences.
 */
package com.galderel.guis.account;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.login.ProfileContract;
import com.galderel.guis.core.Model.LoginBean;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

public class QuickLoginPresenter extends BasePresenter<ProfileContract.ProfileView> implements ProfileContract.ProfilePresenter {

    private ApiRepository apiService;

    public QuickLoginPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    //1.获取验证码
    public void loadSmsCode(final Context context, String tel, String code) {
        // tel and code go to sendSmsLoginCode; the returned string reaches view.onSmsCodeSent only
        // when it is non-null.
        addSubscribe(apiService.sendSmsLoginCode(tel, code)
                .compose(ApiTransformers.<String>ioToMainThread())
                .compose(ApiTransformers.<String>handleResult())
                .subscribeWith(new HttpSubscriber<String>(view, context) {
                    @Override
                    public void onNext(String code) {
                        handleSmsResult(code);
                    }

                    public void handleSmsResult(String code) {
                        if (code != null) {
                            view.onSmsCodeSent(code);
                        }
                    }
                }));
    }

    //2.手机快捷登陆注册
    public void loginByCard(final Context context, String realName, String certNo, String loginEventId) {
        // realName, certNo and loginEventId are passed in that order; the LoginBean is used only
        // for the null check that gates the member info request.
        addSubscribe(apiService.loginByCard(realName, certNo, loginEventId)
                .compose(ApiTransformers.<LoginBean>ioToMainThread())
                .compose(ApiTransformers.<LoginBean>handleResult())
                .subscribeWith(new HttpSubscriber<LoginBean>(view, context) {
                    @Override
                    public void onNext(LoginBean bean) {
                        handleLoginResult(bean);
                    }

                    public void handleLoginResult(LoginBean bean) {
                        if (bean != null) {
                            loadMemberInfo(context);
                        }
                    }
                }));
    }

    /**
     * Private and only called from loginByCard's success path, so this request never starts on its
     * own.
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

                    public void handleMemberInfo(MemberInfo bean) {
                        // A null MemberInfo leaves the view untouched, with no callback to report
                        // it.
                        if (bean != null) {
                            view.showMemberInfo(bean);
                        }
                    }
                }));
    }
}
