/*
 * First step of password recovery. The user enters a phone number and the answer to an image
 * captcha, and both go to the presenter's submitForm. When the view callback onSmsCodeSent
 * supplies a ticket, this screen opens ForgrtPassNextActivity with the phone and that ticket. If
 * that screen finishes with result 10002, this screen hands 10002 back to its own caller and
 * closes, so the whole recovery chain closes at once.
 */
package com.galderel.guis.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galderel.guis.R;
import com.galderel.guis.account.ModifyPasswordPresenter;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.login.LoginContract;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.ClearableEditText;

public class ForgrtPassActivity extends BaseActivity<ModifyPasswordPresenter> implements LoginContract.LoginView {

    /**
     * picCode and phone are overwritten from the inputs on every tap of tv_next. phone is read
     * again later in onSmsCodeSent, so it must hold the number that was submitted.
     */
    String picCode;
    @BindView(R.id.iv_verify_code)
    ImageView ivVerifyCode;
    @BindView(R.id.et_phone)
    ClearableEditText etPhone;
    @BindView(R.id.et_pic_code)
    ClearableEditText etPicCode;
    String phone;
    @Override
    protected void initViews() {
        setTopbarTitle("");
        // refreshVerifyCode loads the first captcha image as soon as the screen is built.
        refreshVerifyCode();
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_forget_pass;
    }

    @OnClick({R.id.iv_verify_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_verify_code:
                refreshVerifyCode();
                break;
            case R.id.tv_next:
                // Both inputs are trimmed, so an entry of only spaces counts as empty and is
                // rejected by the checks below.
                phone = etPhone.getText().toString().trim();
                picCode = etPicCode.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if(TextUtils.isEmpty(picCode)){
                    ToastUtils.show("请输入图形验证码");
                    return;
                }
                // The checks here only catch empty fields. Whether the captcha answer is correct
                // is left to the presenter.
                presenter.submitForm(activity,phone,picCode);
                break;
        }
    }

    // Loads a fresh image captcha, bypassing all caches
    private void refreshVerifyCode() {
        // The timestamp query value changes on every call, and with both Glide caches switched off
        // each tap gets a new image. For example, two taps a few milliseconds apart still request
        // two different URLs. The gray color shows while the image loads and checkcode_click shows
        // if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.text_gray)
                .error(R.mipmap.checkcode_click)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this)
                .load(com.galderel.guis.app.AppConfig.serverUrl("https://www.shop.example/member/verification/code?timestamp=" + System.currentTimeMillis()))
                .apply(options)
                .into(ivVerifyCode);
    }

    //短信验证码发送成功
    @Override
    public void onSmsCodeSent(String ticket) {
        ToastUtils.show("验证码已发送");
        Intent intent = new Intent(this,ForgrtPassNextActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("ticket",ticket);
        // Request code 10002 matches the check in onActivityResult below.
        startActivityForResult(intent,10002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10002. Any other outcome, such as the user backing out of the next
        // screen, leaves this screen open so a new captcha and code can be requested.
        if(requestCode == 10002 && resultCode == 10002){
            // LoginActivity starts this screen with request code 10002, and this line passes the
            // same value back up to it.
            setResult(10002,new Intent());
            finish();
        }
    }
}
