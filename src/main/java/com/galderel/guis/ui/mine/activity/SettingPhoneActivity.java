/*
 * Starts a phone-number change in three steps: the user types the characters from a
 * server-generated image, requests an SMS code, then submits it. Clicks go through onViewClicked
 * to SmsCodePresenter, which answers through the BindView2 callbacks onSmsCodeSent and
 * onPhoneCodeVerified. The token saved by onSmsCodeSent is sent with the later verification, so a
 * code must be requested before the submit is meaningful. A successful verification opens
 * SettingChangePhoneNextActivity.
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
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.BindContract;
import com.galderel.guis.presenter.mine.SmsCodePresenter;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.ClearableEditText;

@ParallaxBack
public class SettingPhoneActivity extends BaseActivity<SmsCodePresenter> implements BindContract.BindView2 {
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
     * phone comes from the app-wide member info. smsToken is filled only by onSmsCodeSent.
     */
    private String phone, smsToken;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_setting_phone;
    }

    @Override
    protected void initViews() {
        setTopbarTitle("");
        // When no member info is loaded yet, phone keeps its null default.
        if (null != MyApplication.getInstance().memberInfo) {
            phone = MyApplication.getInstance().memberInfo.getPhone();
        }
        // The image is loaded on entry because both buttons refuse to act until its code is typed.
        loadVerifyCodeImage();
    }


    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_change_phone, R.id.iv_verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Input is trimmed before the check, so a field of only spaces counts as empty and
                // no SMS request is made.
                if (TextUtils.isEmpty(etPicCode.getText().toString().trim())) {
                    ToastUtils.show("请输入图片验证码");
                    return;
                }
                presenterC.getPhoneCode(activity, etPicCode.getText().toString().trim());
                break;
            case R.id.tv_change_phone:
                // The image code is required here as well, although only the phone, the SMS code
                // and the token are passed to the presenter.
                if (TextUtils.isEmpty(etPicCode.getText().toString().trim())) {
                    ToastUtils.show("请输入图片验证码");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.show("请输入短信验证码");
                    return;
                }
                // smsToken is null until onSmsCodeSent has stored the token from a code request.
                presenterC.verificationPhoneCode(activity, phone, etCode.getText().toString().trim(), smsToken);
                break;
            // Tapping the image fetches a new one, which is how the user gets a readable code.
            case R.id.iv_verify_code:
                loadVerifyCodeImage();
                break;
        }
    }

    @Override
    public void onSmsCodeSent(String token) {
        ToastUtils.show("验证码已发送");
        smsToken = token;
        // The countdown runs on tvGetCode, the same view that requests the code.
        presenterC.startCountDown(tvGetCode);
    }

    @Override
    public void onPhoneCodeVerified() {
        startActivity(new Intent(activity, SettingChangePhoneNextActivity.class));
    }

    /* 获取验证码 */
    private void loadVerifyCodeImage() {

        // Glide's memory and disk caches are both off, so every load goes to the server instead of
        // redisplaying the previous image. The gray color shows while loading, and checkcode_click
        // shows on error.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.color.text_gray)
                .error(R.mipmap.checkcode_click)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // The current-millis timestamp makes each request URL distinct, so a repeated tap always
        // fetches a fresh code.
        String url = com.galderel.guis.app.AppConfig.serverUrl("https://www.app.example/member/verification/code?timestamp=" + System.currentTimeMillis());
        Glide.with(SettingPhoneActivity.this).load(url).apply(myOptions).into(ivVerifyCode);
    }

}
