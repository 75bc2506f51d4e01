/*
 * Runs the first registration step. The user enters a phone number and the captcha shown in the
 * image view, and tv_next passes both to the presenter's verifyCode. When onSmsCodeSent delivers a
 * ticket, RegisterNextActivity is started for result with the phone and ticket. If it returns
 * result code 10001 for request 10001, this activity passes the same code to its own caller and
 * finishes.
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
import com.galderel.guis.account.CodeVerifyPresenter;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.login.PhoneContract;
import com.galderel.guis.utils.DebugLog;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.ClearableEditText;

public class RegisterActivity extends BaseActivity<CodeVerifyPresenter> implements PhoneContract.PhoneView {

    @BindView(R.id.et_phone)
    ClearableEditText etPhone;
    @BindView(R.id.et_pic_code)
    ClearableEditText etPicCode;
    @BindView(R.id.iv_verify_code)
    ImageView ivCheckCode;

    /**
     * Saved on each valid tv_next tap, so onSmsCodeSent can forward the phone that was verified.
     */
    String phone;
    String picCode;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_register;
    }

    @Override
    protected void initViews() {
        setTopbarTitle("");
        refreshVerifyCode();
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @OnClick({R.id.tv_next, R.id.iv_verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Both inputs are trimmed, so input made only of spaces counts as empty.
                phone = etPhone.getText().toString().trim();
                picCode = etPicCode.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(picCode)) {
                    ToastUtils.show("请输入图形验证码");
                    return;
                }
                DebugLog.error("-------code", picCode + "");
                presenter.verifyCode(activity, phone, picCode);
                break;
            case R.id.iv_verify_code:
                refreshVerifyCode();
                break;

        }
    }

    private void refreshVerifyCode() {
        // Uses the same uncached, timestamped captcha load as LoginVerifyActivity. It runs on
        // start and on each image tap.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.text_gray)
                .error(R.mipmap.checkcode_click)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this)
                .load(com.galderel.guis.app.AppConfig.serverUrl("https://www.shop.example/member/verification/code?timestamp=" + System.currentTimeMillis()))
                .apply(options)
                .into(ivCheckCode);
    }


    @Override
    public void onSmsCodeSent(String ticket) {
        ToastUtils.show("验证码已发送");
        Intent it = new Intent(this, RegisterNextActivity.class);
        it.putExtra("phone", phone);
        it.putExtra("ticket",ticket);
        startActivityForResult(it, 10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result must be 10001. Any other result, such as RESULT_CANCELED from a
        // back press, leaves this screen open.
        if(requestCode==10001&&resultCode==10001){
            setResult(10001, new Intent());
            finish();
        }
    }
}
