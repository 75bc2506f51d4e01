/*
 * Sends two account settings requests, each answered by its own view callback. setRealName passes
 * a real name and ID card number and calls view.onRealNameSet for a non-null EmptyBean;
 * setPayPassword takes no input beyond the context and calls view.onPayPasswordSet for a non-null
 * string.
 */
package com.galderel.guis.account;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.login.PasswordContract;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

public class SettingsPresenter extends BasePresenter<PasswordContract.PasswordView> implements PasswordContract.PasswordPresenter {
    /**
     * Set once by the constructor and shared by both requests.
     */
    private ApiRepository apiService;

    public SettingsPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    public void setRealName(Context context, String realName, String idCard) {
        addSubscribe(apiService.setRealName(realName, idCard)
                .compose(ApiTransformers.<EmptyBean>ioToMainThread())
                .compose(ApiTransformers.<EmptyBean>handleResult())
                .subscribeWith(new HttpSubscriber<EmptyBean>(view, context) {
                    @Override
                    public void onNext(EmptyBean bean) {
                        handleRealNameResult(bean);
                    }

                    public void handleRealNameResult(EmptyBean result) {
                        // The bean's content is not read; only a non-null result triggers the
                        // callback.
                        if (result != null) {
                            view.onRealNameSet();
                        }
                    }
                }));
    }

    public void setPayPassword(final Context context) {
        // The endpoint takes no arguments, and the returned string is not read beyond the null
        // check.
        addSubscribe(apiService.setPayPassword()
                .compose(ApiTransformers.<String>ioToMainThread())
                .compose(ApiTransformers.<String>handleResult())
                .subscribeWith(new HttpSubscriber<String>(view, context) {
                    @Override
                    public void onNext(String result) {
                        handlePayPasswordResult(result);
                    }

                    public void handlePayPasswordResult(String result) {
                        if (result != null) {
                            view.onPayPasswordSet();
                        }
                    }
                }));
    }
}
