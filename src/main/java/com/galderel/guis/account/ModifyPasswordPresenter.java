/*
 * Requests a password-recovery code: submitForm passes phone and code to
 * ApiRepository.sendForgetPasswordCode and hands the returned string to view.onSmsCodeSent.
 */
package com.galderel.guis.account;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.login.LoginContract;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

/**
 * 修改密码
 */
public class ModifyPasswordPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {
    /**
     * Set once by the constructor; the only request made through it is sendForgetPasswordCode.
     */
    private ApiRepository apiService;

    public ModifyPasswordPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    public void submitForm(final Context context, String phone, String code) {
        // The subscription is registered via addSubscribe, and the response string reaches the
        // view without a null check.
        addSubscribe(apiService.sendForgetPasswordCode(phone, code)
                .compose(ApiTransformers.<String>ioToMainThread())
                .compose(ApiTransformers.<String>handleResult())
                .subscribeWith(new HttpSubscriber<String>(view, context) {
                    @Override
                    public void onNext(String bean) {
                        handleResult(bean);
                    }

                    public void handleResult(String code) {
                        view.onSmsCodeSent(code);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
