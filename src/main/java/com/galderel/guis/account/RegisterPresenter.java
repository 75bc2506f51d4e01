/*
 * Handles registration with a verification dialog and a resend countdown, then logs the new user
 * in. register, on success, calls login with the same phone and password; login hands the bean to
 * view.showLoginResult and then saveMemberInfo fetches member info and posts it on RxBus instead
 * of to the view. startCountdown opens the dialog or starts the 60-second timer, sendRegisterCode
 * closes that dialog after a code is sent, and stopCountdown halts the timer, all sharing the
 * countdown fields.
 */
package com.galderel.guis.account;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galderel.guis.R;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.login.LoginFormContract;
import com.galderel.guis.core.Model.LoginBean;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.widget.CustomBaseDialog3;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterPresenter extends BasePresenter<LoginFormContract.LoginFormView> implements LoginFormContract.LoginFormPresenter {
    private ApiRepository apiService;

    public RegisterPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    /**
     * 1. 注册，成功后用手机号和密码登录
     */
    public void register(final Context context, final String tel, final String passWord, String inviteCode, String ticket, String verifyCode) {
        // tel is passed twice, in the first and third positions of register.
        addSubscribe(apiService.register(tel, passWord, tel, inviteCode, ticket, verifyCode)
                .compose(ApiTransformers.<LoginBean>ioToMainThread())
                .compose(ApiTransformers.<LoginBean>handleResult())
                .subscribeWith(new HttpSubscriber<LoginBean>(view, context) {
                    @Override
                    public void onNext(LoginBean bean) {
                        handleLoginResult(bean);
                    }

                    public void handleLoginResult(LoginBean bean) {
                        // The registration bean is ignored; success is followed by a fresh login
                        // with the same credentials, so the view hears of it only through
                        // showLoginResult.
                        login(context, tel, passWord);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * 2. 登录
     */
    public void login(final Context context, String phone, final String passWord) {
        addSubscribe(apiService.login(phone, passWord, "")
                .compose(ApiTransformers.<LoginBean>ioToMainThread())
                .compose(ApiTransformers.<LoginBean>handleResult())
                .subscribeWith(new HttpSubscriber<LoginBean>(view, context) {
                    @Override
                    public void onNext(LoginBean bean) {
                        handleLoginResult(bean);
                    }

                    public void handleLoginResult(LoginBean bean) {
                        if (bean != null) {
                            // The view gets the login bean before member info is requested, so it
                            // is told of the login even if the second request fails.
                            view.showLoginResult(bean);
                            saveMemberInfo(context);
                        }
                    }
                }));
    }

    public void saveMemberInfo(final Context context) {
        addSubscribe(apiService.getMemberInfo()
                .compose(ApiTransformers.<MemberInfo>ioToMainThread())
                .compose(ApiTransformers.<MemberInfo>handleResult())
                .subscribeWith(new HttpSubscriber<MemberInfo>(view, context) {
                    @Override
                    public void onNext(MemberInfo bean) {
                        handleMemberInfo(bean);
                    }

                    public void handleMemberInfo(MemberInfo memberInfo) {
                        if (memberInfo != null) {
                            // Push tag 1 is set on the received object before it is posted; the
                            // view itself is never called in this method.
                            memberInfo.setPushTag(1);
                            RxBus.getInstance().post(memberInfo);
                        }
                    }
                }));
    }

    /**
     * 倒计时60s
     */
    int countdownSeconds = 60;
    public Timer timer;
    TextView countdownView;
    CustomBaseDialog3 verifyDialog;
    /**
     * Set by startCountdown and read when the dialog is confirmed: true sends the result to
     * onVerifyTicket, false to showPhone.
     */
    private boolean forgetMode;

    public void startCountdown(final TextView countdown, final Context context, final boolean needDialog, final boolean forgetPWD) {
        this.countdownView = countdown;
        this.forgetMode = forgetPWD;
        // 60 means idle; any other value means a run is under way and the view gets the remaining
        // time, e.g. 37 yields "37s之后才能再次发送".
        if (countdownSeconds == 60) {
            if (needDialog) {
                // The dialog path does not start the timer; that needs a separate startTimer call.
                showVerifyDialog(context);
            } else {
                startTimer();
            }
        } else {
            view.showCountdownMessage(countdownSeconds + "s之后才能再次发送");
        }
    }

    private void showVerifyDialog(Context context) {
        View dialogView = View.inflate(context, R.layout.new_register_dialog_layout, null);
        verifyDialog = new CustomBaseDialog3(context, dialogView);
        verifyDialog.setOnCertainlyListener(new CustomBaseDialog3.OnCertainlyListener() {
            @Override
            public void onCertainly(String result) {
                if (forgetMode) {
                    view.onVerifyTicket(result);
                } else {
                    view.showPhone(result);
                }
            }
        });
        verifyDialog.show();
    }

    public void startTimer() {
        TimerTask countdownTask = new TimerTask() {
            public void run() {
                countdownHandler.sendEmptyMessage(0);
            }
        };
        timer = new Timer();
        // No initial delay and a 1000 ms period, so the first tick lands at once and the countdown
        // shows 59s right away.
        timer.schedule(countdownTask, 0, 1000);
    }

    /**
     * Created with the no-argument constructor, so messages are handled on the looper of the
     * thread that built the presenter, not on the Timer thread.
     */
    public Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            // From 60, ticks 1 through 59 show 59s down to 1s; tick 60 reaches 0, resets to 60 for
            // the next run, shows 重新发送 and cancels the timer.
            countdownSeconds--;
            if (countdownSeconds > 0) {
                if (countdownView != null) {
                    countdownView.setText(countdownSeconds + "s");
                }
            } else {
                countdownSeconds = 60;
                if (countdownView != null) {
                    countdownView.setText("重新发送");
                    view.onCountdownFinished();
                }
                timer.cancel();
            }
        }
    };

    /**
     * 发送注册验证码，成功后关闭验证对话框
     */
    public void sendRegisterCode(final Context context, String phone, String ticket) {
        addSubscribe(apiService.sendRegisterCode(phone, ticket)
                .compose(ApiTransformers.<String>ioToMainThread())
                .compose(ApiTransformers.<String>handleResult())
                .subscribeWith(new HttpSubscriber<String>(view, context) {
                    @Override
                    public void onNext(String bean) {
                        handleResult(bean);
                    }

                    public void handleResult(String code) {
                        view.onNewTicket(code);
                        // verifyDialog is assigned only in showVerifyDialog, so this call depends
                        // on that dialog having been opened first.
                        verifyDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * Cancels the timer and also drops every pending tick message, since a message already queued
     * would still be handled after cancel; countdownSeconds keeps its current value.
     */
    public void stopCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

}
