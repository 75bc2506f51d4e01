/*
 * Requests a code for a phone number and hands it to the view. verifyCode sends the phone and
 * captcha code through ApiRepository.sendRegisterCode, passes the response through the
 * ioToMainThread and handleResult transformers, and gives the resulting string to
 * view.onSmsCodeSent.
 */
package com.galderel.guis.account;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.login.PhoneContract;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

public class CodeVerifyPresenter extends BasePresenter<PhoneContract.PhoneView> implements PhoneContract.PhonePresenter {

    /**
     * Set once by the constructor; every request in this presenter goes through it.
     */
    private ApiRepository apiService;

    public CodeVerifyPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    //1.验证验证码
    public void verifyCode(final Context context, String phone, String captchaCode) {
        // The subscription is registered with BasePresenter through addSubscribe, and the string
        // reaches the view without a null check.
        addSubscribe(apiService.sendRegisterCode(phone, captchaCode)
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
