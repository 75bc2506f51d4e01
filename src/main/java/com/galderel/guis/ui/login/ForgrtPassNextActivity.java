/*
 * Second step of password recovery. It takes the phone and ticket from the previous screen, runs
 * the presenter's SMS countdown on tv_timer, and on tv_next sends the phone, SMS code, new
 * password and ticket to resetPassword. The presenter answers through view callbacks: onNewTicket
 * swaps in a new ticket and restarts the countdown, and onVerifyTicket passes a ticket back to
 * checkCode. showResult logs the user out and leaves only the login screen. The presenter's timer
 * and countdownHandler are tied to this screen, and onDestroy stops them.
 */
package com.galderel.guis.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderel.guis.R;
import com.galderel.guis.account.ForgetPasswordPresenter;
import com.galderel.guis.app.ActivityStack;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.login.RegisterContract;
import com.galderel.guis.core.Model.ForgetPasswordBean;
import com.galderel.guis.utils.AppPrefs;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.ClearableEditText;

public class ForgrtPassNextActivity extends BaseActivity<ForgetPasswordPresenter> implements RegisterContract.RegisterView {

    private String phoneCode;
    private String password;
    private String phone;
    /**
     * Records which transformation etPass is using. It starts as false, meaning the password is
     * masked.
     */
    private boolean passwordVisible = false;
    private String ticket;
    @BindView(R.id.et_phone_code)
    ClearableEditText etPhoneCode;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.et_pass)
    ClearableEditText etPass;
    @BindView(R.id.iv_pass_change)
    ImageView ivPassChange;

    @Override
    protected void initViews() {
        setTopbarTitle("");
        // Both extras are put in by ForgrtPassActivity.onSmsCodeSent.
        ticket = getIntent().getStringExtra("ticket");
        phone = getIntent().getStringExtra("phone");
        // The countdown starts as soon as the screen opens. The first flag is false here and in
        // onNewTicket, and true when tv_timer is tapped.
        presenter.startCountdown(tvTimer,this,false,true);

    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_forget_pass_next;
    }

    @OnClick({R.id.iv_pass_change,R.id.tv_next,R.id.tv_timer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pass_change://密码可见与不可见
                // Each tap flips the state. Going from visible to hidden shows the closed-eye icon
                // and masks the text with PasswordTransformationMethod. Going from hidden to
                // visible shows the open-eye icon and uses HideReturnsTransformationMethod, which
                // shows the characters as typed.
                if (passwordVisible) {
                    passwordVisible = false;
                    ivPassChange.setImageResource(R.mipmap.icon_close_eye);
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    ivPassChange.setImageResource(R.mipmap.icon_open_eye);
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // After the transformation changes, the cursor is moved to the end of the text.
                // For example, with 8 characters typed, the cursor is placed at position 8.
                String text = etPass.getText().toString();
                etPass.setSelection(text.length());
                break;
            case R.id.tv_next://下一步
                phoneCode = etPhoneCode.getText().toString().trim();
                // The password is trimmed as well, so spaces typed at either end do not become
                // part of the new password.
                password = etPass.getText().toString().trim();
                if(TextUtils.isEmpty(phoneCode)){
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if(TextUtils.isEmpty(password)){
                    ToastUtils.show("请输入密码");
                    return;
                }
                // ticket comes from the intent, or from the latest onNewTicket if that has run.
                presenter.resetPassword(activity,phone,phoneCode,password,ticket);
                break;
            case R.id.tv_timer:
                // The binder debounces this view, so a rapid double tap on tv_timer makes only one
                // call.
                presenter.startCountdown(tvTimer,this,true,true);
                break;
        }
    }

    @Override
    public void onNewTicket(String ticket) {
        // From now on, resetPassword uses this ticket in place of the one from the intent.
        this.ticket = ticket;
        presenter.startCountdown(tvTimer,this,false,true);

    }

    @Override
    public void onVerifyTicket(String ticket) {
        // This call uses the ticket passed in, not the stored field, together with the phone
        // number from the intent.
        presenter.checkCode(activity,phone,ticket);
    }

    @Override
    public void showCountdownMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showResult(ForgetPasswordBean forgetPasswordBean) {
        ToastUtils.show("密码修改成功");

        // Clears the in-memory member, the stored login and shownTab, so the user has to log
        // in again with the new password.
        MyApplication.getInstance().memberInfo = null;
        AppPrefs.clearLoginInfo();
        MyApplication.getInstance().shownTab = 0;
        // The login screen is started before the stack is cleared, so it is already there when the
        // other activities finish.
        startActivity(new Intent(this,LoginActivity.class));
        ActivityStack.getInstance().finishAllExceptLogin();
    }

    /**
     * This screen ignores code messages and the end of the countdown; both callbacks are left
     * empty.
     */
    @Override
    public void showCode(String message) {

    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer can be null if no countdown object exists yet. Cancelling it stops further ticks.
        // Removing messages with what 0 clears any queued countdown work on countdownHandler, so
        // none of it runs after this screen is destroyed.
        if(presenter.timer != null){
            presenter.timer.cancel();
        }
        presenter.countdownHandler.removeMessages(0);
    }
}
