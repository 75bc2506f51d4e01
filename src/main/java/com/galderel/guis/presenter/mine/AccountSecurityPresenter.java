/*
 * Runs the account-security actions for an AddressView: sending a code to a new phone number,
 * verifying that code, logging out, and a 60-second resend countdown on a TextView. Each request
 * comes from ApiRepository, is passed through ApiTransformers and registered with addDisposable so
 * the base presenter can dispose it. A successful phone change chains straight into logout, so
 * onLoggedOut follows two successful requests.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;
import android.widget.TextView;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.AddressContract;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class AccountSecurityPresenter extends BasePresenter<AddressContract.AddressView> implements AddressContract.AddressPresenter {

    /**
     * Set once by the constructor and used as the source of all three requests.
     */
    private ApiRepository apiService;

    public AccountSecurityPresenter(ApiRepository apiService){
        this.apiService = apiService;
    }

    @Override
    public void getSmsCode(Context context, String phone, String eventCode) {
        // singleResult unwraps each response to its payload, which reaches onNext typed as Object,
        // hence the casts below.
        addDisposable(apiService.sendNewPhoneCode(phone, eventCode)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    // Whatever string the send request returns goes to onSmsCodeSent as the token.
                    void handleResult(String result) {
                        view.onSmsCodeSent(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates, so a failed send gets whatever handling HttpSubscriber
                        // gives and the view hears nothing from this class.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void changePhone(Context context, String phone, String code, String eventCode) {
        // On success the EmptyBean payload is ignored; only the fact that verification passed
        // matters.
        addDisposable(apiService.verifyNewPhoneCode(phone, code, eventCode)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((EmptyBean) o);
                    }

                    void handleResult(EmptyBean result) {
                        // Starts a second, separately disposed request, so the view's onLoggedOut
                        // comes from that request and not from this one.
                        logout(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


    @Override
    public void logout(Context context) {
        // No onError override here, so failures fall back to HttpSubscriber's handling.
        addDisposable(apiService.logout()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((EmptyBean) o);
                    }

                    void handleResult(EmptyBean result) {
                      // onLoggedOut is called only after logout succeeds.
                      view.onLoggedOut();
                    }
                }));
    }

    @Override
    public void startCountdown(TextView codeView) {
        // Emits once per second starting immediately, so v = 0 gives "60s", then "59s", "58s".
        // take(61) ends the stream at "0s", and onComplete then re-enables the view and restores
        // its label.
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(v -> 60L - v)
                .doOnSubscribe(b -> {
                    // doOnSubscribe sits above observeOn, so this runs on the calling thread as
                    // soon as the countdown is subscribed, before the first tick arrives.
                    codeView.setClickable(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long v) {
                        codeView.setText(v + "s");
                        // Clickability is set to false again on every tick, so the view stays
                        // locked for the whole countdown.
                        codeView.setClickable(false);
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        // Reached after the final "0s" tick, giving back the click and the
                        // original prompt label.
                        codeView.setClickable(true);
                        codeView.setText("获取验证码");
                    }
                }));
    }
}
