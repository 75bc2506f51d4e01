/*
 * Drives a two-step phone check. getPhoneCode asks the server to send a code to a number and
 * passes the returned string to the view. verificationPhoneCode then submits the phone, the code
 * and an event code, and calls onPhoneCodeVerified on success. startCountDown is separate from
 * both requests and changes only the TextView it is given. Nothing here links the returned string
 * to the later eventCode argument, so the caller carries it between the calls.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;
import android.widget.TextView;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.BindContract;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * Same code flow and countdown as AccountSecurityPresenter, but against confirmChangePhoneCode and
 * verifySmsCode.
 */
public class SmsCodePresenter extends BasePresenter<BindContract.BindView2> implements BindContract.BindPresenter {

    private ApiRepository apiService;

    public SmsCodePresenter(ApiRepository apiService){
        this.apiService = apiService;
    }

    @Override
    public void getPhoneCode(Context context, String phone) {
        // Only the phone is sent. Unlike verifySmsCode, this request takes no event code.
        addDisposable(apiService.confirmChangePhoneCode(phone)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    void handleResult(String result) {
                        // The returned token goes to onSmsCodeSent.
                        view.onSmsCodeSent(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void verificationPhoneCode(Context context, String phone, String code, String eventCode) {
        // phone, code and eventCode must be passed in verifySmsCode's order. All three are
        // Strings, so a swapped order would still compile.
        addDisposable(apiService.verifySmsCode(phone,code,eventCode)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((EmptyBean) o);
                    }
                    void handleResult(EmptyBean result){
                        // onPhoneCodeVerified is the only success signal after verification. Failures
                        // get only HttpSubscriber's handling.
                        view.onPhoneCodeVerified();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * Each call starts a new, independent timer. A second call during a countdown leaves both
     * timers running, each writing its own count to the same TextView.
     */
    @Override
    public void startCountDown(TextView codeView) {
        // Starts at once and counts down from "60s", one step per second. take(61) ends the
        // stream, and onComplete then re-enables the view and sets its label back.
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(v -> 60L - v)
                .doOnSubscribe(b -> {
                    // Unlike onNext, this is not moved by observeOn. It runs on the thread that
                    // calls startCountDown.
                    codeView.setClickable(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long v) {
                        // Example: the tick 15 seconds in has index 15, which map turns into 45,
                        // so the view shows 45s.
                        codeView.setText(v + "s");
                        codeView.setClickable(false);
                    }

                    // An error would end the countdown without onComplete, leaving the view
                    // unclickable and showing its last count.
                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        // Runs right after the 0s tick, about 60 seconds after subscribing. If the
                        // subscription is disposed before that, this never runs and the view stays
                        // unclickable.
                        codeView.setClickable(true);
                        codeView.setText("获取验证码");
                    }
                }));
    }

}
