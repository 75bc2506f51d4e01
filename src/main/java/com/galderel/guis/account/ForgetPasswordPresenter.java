/*
 * Drives password recovery: a verification dialog, a 60-second resend countdown, a code request
 * and the reset call. startCountdown either opens the dialog or starts the timer, checkCode
 * requests the code and closes that dialog, and resetPassword sends phone, code, new password and
 * ticket. countdownSeconds, timer, countdownView, verifyDialog and forgetMode are shared by
 * startCountdown, the Timer thread and countdownHandler, with countdownSeconds at 60 meaning no
 * countdown is running.
 */
package com.galderel.guis.account;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galderel.guis.R;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.login.RegisterContract;
import com.galderel.guis.core.Model.ForgetPasswordBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.widget.CustomBaseDialog3;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码
 */
public class ForgetPasswordPresenter extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {

    private ApiRepository apiService;

    public ForgetPasswordPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    /**
     * 找回密码
     */
    public void resetPassword(final Context context, String phone, String verifyCode, String password, String ticket) {
        // Arguments go to forgetPassword in the same order; whatever bean reaches onNext is passed
        // to view.showResult without a null check.
        addSubscribe(apiService.forgetPassword(phone, verifyCode, password, ticket)
                .compose(ApiTransformers.<ForgetPasswordBean>ioToMainThread())
                .compose(ApiTransformers.<ForgetPasswordBean>handleResult())
                .subscribeWith(new HttpSubscriber<ForgetPasswordBean>(view, context) {
                    @Override
                    public void onNext(ForgetPasswordBean bean) {
                        handleResult(bean);
                    }

                    public void handleResult(ForgetPasswordBean bean) {
                            view.showResult(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * 倒计时60s
     */
    int countdownSeconds = 60;
    /**
     * Holds the Timer from the latest startTimer call so countdownHandler can cancel it when the
     * count reaches 0.
     */
    public Timer timer;
    TextView countdownView;
    CustomBaseDialog3 verifyDialog;
    /**
     * Captured by startCountdown and read when the dialog is confirmed: true sends the result to
     * onVerifyTicket, false to onNewTicket.
     */
    private boolean forgetMode;

    public void startCountdown(final TextView countdown, final Context context, final boolean needDialog, final boolean forgetPWD) {
        this.countdownView = countdown;
        this.forgetMode = forgetPWD;
        // Any value other than 60 means a countdown is running, so the view only gets the
        // remaining time, e.g. 42 gives "42s之后才能再次发送".
        if (countdownSeconds == 60) {
            // On the dialog path the timer is not started; that needs a separate startTimer call.
            if (needDialog) {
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
                    view.onNewTicket(result);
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
        // Delay 0 and period 1000 ms, so the first tick fires at once and the view shows 59s right
        // away.
        timer.schedule(countdownTask, 0, 1000);
    }

    /**
     * Built with the no-argument constructor, so handleMessage runs on the looper of the thread
     * that created the presenter rather than on the Timer thread.
     */
    public Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Trace: the first tick takes 60 to 59 and the 59th reaches 1; the 60th reaches 0,
            // restores 60, shows 重新发送 and cancels the timer.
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
     * 验证验证码
     */
    public void checkCode(final Context context, String phone, String code) {
        addSubscribe(apiService.sendForgetPasswordCode(phone, code)
                .compose(ApiTransformers.<String>ioToMainThread())
                .compose(ApiTransformers.<String>handleResult())
                .subscribeWith(new HttpSubscriber<String>(view, context) {
                    @Override
                    public void onNext(String code) {
                        handleResult(code);
                    }

                    public void handleResult(String code) {
                        view.onNewTicket(code);
                        // verifyDialog is assigned only in showVerifyDialog, so this step relies
                        // on startCountdown having been called with needDialog true beforehand.
                        verifyDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
