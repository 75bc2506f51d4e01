/*
 * Lets a signed-in user move the account to a new phone number through two requests. A picture
 * code is loaded into an image when the screen opens and reloaded on tap. With an 11-character
 * phone and a picture code, the user requests an SMS code, and the token delivered to
 * onSmsCodeSent is stored. That token is later sent with the phone and SMS code to changePhone.
 * Success arrives in onLoggedOut, which clears the local login state and sends the user to the
 * login screen.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.app.ActivityStack;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.AddressContract;
import com.galderel.guis.presenter.mine.AccountSecurityPresenter;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.utils.AppPrefs;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.ClearableEditText;

@ParallaxBack
public class SettingChangePhoneNextActivity extends BaseActivity<AccountSecurityPresenter> implements AddressContract.AddressView {


    @BindView(R.id.et_phone)
    ClearableEditText etPhone;
    @BindView(R.id.et_code)
    ClearableEditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pic_code)
    ClearableEditText etPicCode;
    @BindView(R.id.iv_verify_code)
    ImageView ivVerifyCode;

    /**
     * Token passed to onSmsCodeSent after the SMS request; it stays null until a code has been
     * requested, and that null is then sent with changePhone.
     */
    private String smsToken;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_setting_change_phone_next;
    }

    @Override
    protected void initViews() {

        setTopbarTitle("");
        loadVerifyCodeImage();
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @OnClick({R.id.iv_verify_code, R.id.tv_change_phone, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_verify_code:
                loadVerifyCodeImage();
                break;
            case R.id.tv_get_code:
                // The phone check is only on trimmed length: "13800000000" passes, while a
                // 10-character entry gets a toast and no request is sent.
                if (etPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.show("请输入正确手机号格式");
                    return;
                } else if (TextUtils.isEmpty(etPicCode.getText().toString().trim())) {
                    ToastUtils.show("请输入图片验证码");
                    return;
                }
                // Phone and picture code go to the presenter, and its result returns through
                // onSmsCodeSent.
                presenter.getSmsCode(activity, etPhone.getText().toString().trim(), etPicCode.getText().toString().trim());
                break;
            case R.id.tv_change_phone:
                // The phone and picture-code checks run again here, plus a check for a non-empty
                // SMS code, though the picture code itself is not passed to changePhone.
                if (etPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.show("请输入正确手机号格式");
                    return;
                } else if (TextUtils.isEmpty(etPicCode.getText().toString().trim())) {
                    ToastUtils.show("请输入图片验证码");
                    return;
                } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.show("请输入短信验证码");
                    return;
                }
                presenter.changePhone(activity, etPhone.getText().toString().trim(), etCode.getText().toString().trim(), smsToken);

                break;
        }
    }


    @Override
    public void onSmsCodeSent(String token) {
        ToastUtils.show("验证码已发送");
        // Stored before the countdown starts so that a later change request carries this token; a
        // newer SMS request replaces it.
        smsToken = token;
        presenter.startCountdown(tvGetCode);
    }

    @Override
    public void onLoggedOut() {
        ToastUtils.show("修改成功，请您牢记新手机号");
        // If a member object exists, it gets push tag 0 and is posted on RxBus before the
        // reference is nulled, so listeners still receive it.
        if (MyApplication.getInstance().memberInfo != null) {
            MyApplication.getInstance().memberInfo.setPushTag(0);
            RxBus.getInstance().post(MyApplication.getInstance().memberInfo);
        }
        //清除登陆信息
        MyApplication.getInstance().memberInfo = null;
        // Saved login data and the remembered tab are reset so the next session starts on tab 0.
        AppPrefs.clearLoginInfo();
        MyApplication.getInstance().shownTab = 0;
        // The login screen is started before the other activities are finished.
        startActivity(new Intent(activity, LoginActivity.class));
        ActivityStack.getInstance().finishAllExceptLogin();

    }


    private void loadVerifyCodeImage() {
        // The image is neither read from nor written to Glide's memory or disk cache, and the URL
        // carries the current time, so every call fetches a new picture code.
        RequestOptions options = new RequestOptions().placeholder(R.color.text_gray)
                .error(R.mipmap.checkcode_click).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).
                load(com.galderel.guis.app.AppConfig.serverUrl("https://www.app-shop.example/member/verification/code?timestamp=" + System.currentTimeMillis()))
                .apply(options).into(ivVerifyCode);
    }
}
