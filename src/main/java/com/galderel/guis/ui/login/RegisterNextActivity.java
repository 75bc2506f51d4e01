/*
 * Runs the second registration step. The user enters the SMS code, a password and an optional
 * invite code, and tv_next sends them to the presenter's register with the phone and ticket from
 * RegisterActivity. A countdown on tv_timer starts when the screen opens and is stopped in
 * onDestroy. The presenter calls back through LoginFormView. onVerifyTicket passes the ticket to
 * sendRegisterCode. onNewTicket replaces the ticket used by register and restarts the countdown.
 * showLoginResult opens MainActivity and calls ActivityStack.finishAllExceptMain.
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

import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.account.RegisterPresenter;
import com.galderel.guis.app.ActivityStack;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.login.LoginFormContract;
import com.galderel.guis.core.Model.LoginBean;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.WebUtils;
import com.galderel.guis.widget.ClearableEditText;

public class RegisterNextActivity extends BaseActivity<RegisterPresenter> implements LoginFormContract.LoginFormView {

    @BindView(R.id.et_phone_code)
    ClearableEditText etPhoneCode;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.et_pass)
    ClearableEditText etPass;
    @BindView(R.id.et_invite_code)
    ClearableEditText etInviteCode;
    @BindView(R.id.iv_pass_change)
    ImageView ivPassChange;
    @BindView(R.id.iv_register)
    ImageView ivAgree;


    private String phoneCode, password;
    private boolean passwordVisible = false;
    /**
     * Starts true, so the protocol counts as accepted until iv_register is tapped. register is
     * refused while this is false.
     */
    private boolean agreeProtocol = true;
    private String phone;
    private String ticket;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_register_next;
    }

    @Override
    protected void initViews() {
        setTopbarTitle("");
        // The third argument is false here and in onNewTicket, and true only when the timer itself
        // is tapped.
        presenter.startCountdown(tvTimer,this,false,true);
        // Both extras come from RegisterActivity.onSmsCodeSent and are null if missing.
        ticket = getIntent().getStringExtra("ticket");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @OnClick({R.id.tv_timer, R.id.tv_next, R.id.iv_pass_change,R.id.iv_register,R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_timer:
                presenter.startCountdown(tvTimer,this,true,true);
                break;
            case R.id.tv_next:
                phoneCode = etPhoneCode.getText().toString().trim();
                password = etPass.getText().toString().trim();
                // Checks run in order: code, then password, then protocol. The invite code is
                // optional and is sent trimmed, so it may be empty.
                if (TextUtils.isEmpty(phoneCode)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                if (!agreeProtocol) {
                    ToastUtils.show("请同意注册协议");
                    return;
                }
                presenter.register(activity,phone,password,etInviteCode.getText().toString().trim(),ticket,phoneCode);
                break;
            case R.id.iv_pass_change:
                // Switches between masked and plain text and swaps the eye icon to match.
                if (passwordVisible) {
                    passwordVisible = false;
                    ivPassChange.setImageResource(R.mipmap.icon_close_eye);
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    ivPassChange.setImageResource(R.mipmap.icon_open_eye);
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the transformation changes.
                String pwd = etPass.getText().toString();
                etPass.setSelection(pwd.length());
                break;
            case R.id.iv_register:
                // Flips agreeProtocol and its icon. Only the tv_next branch reads the flag.
                if (agreeProtocol) {
                    ivAgree.setImageResource(R.mipmap.register_agree_no);
                    agreeProtocol = false;
                } else {
                    ivAgree.setImageResource(R.mipmap.login_protocol);
                    agreeProtocol = true;
                }
                break;
            case R.id.tv_protocol:
                WebUtils.openWebPage(activity, "注册协议", "https://www.shop.example/commonhtml/register-agreement.html");
                break;
        }
    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public void showLoginResult(LoginBean result) {
        ToastUtils.show("用户注册成功");
        MyApplication.getInstance().shownTab = 0;
        Intent it = new Intent(this, MainActivity.class);
        startActivity(it);
        LocalBroadcastHelper.getInstance(activity).sendBroadcast("user_register_success");
        // Closes screens through ActivityStack instead of finish(), and sets no result for
        // RegisterActivity.
        ActivityStack.getInstance().finishAllExceptMain();
    }

    @Override
    public void onVerifyTicket(String ticket) {
        // The ticket received here goes straight to sendRegisterCode with the same phone.
        presenter.sendRegisterCode(activity,phone,ticket);
    }

    @Override
    public void showCountdownMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onNewTicket(String ticket) {
        // Stores the new ticket so the next register call sends it, then restarts the countdown
        // with the same arguments as initViews.
        this.ticket = ticket;
        presenter.startCountdown(tvTimer,this,false,true);
    }

    @Override
    public void showPhone(String account) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started in initViews, onNewTicket or a timer tap, so it does not
        // outlive the screen.
        presenter.stopCountdown();
    }
}
