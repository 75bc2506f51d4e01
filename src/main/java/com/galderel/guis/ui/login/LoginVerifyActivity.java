/*
 * Runs the second step of login verification. The user proves identity in one of two ways: with an
 * image captcha that leads to an SMS code, or with a real name and ID card number. The boolean
 * phoneLoginMode starts true and decides which panel of ac_login_verify is visible and which
 * presenter call tv_next makes. Tapping tv4 flips the mode and rewrites the title, hint and button
 * texts to match. Both paths read the phone number or account id from the MyApplication singleton.
 * onSmsCodeSent forwards its ticket to LoginVerifyNextActivity, and showMemberInfo stores the
 * member and opens MainActivity.
 */
package com.galderel.guis.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.account.QuickLoginPresenter;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.login.ProfileContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.utils.AppPrefs;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.ClearableEditText;

public class LoginVerifyActivity extends BaseActivity<QuickLoginPresenter> implements ProfileContract.ProfileView {

    @BindView(R.id.et_pic_code)
    ClearableEditText etPicCode;
    @BindView(R.id.iv_verify_code)
    ImageView ivVerifyCode;
    @BindView(R.id.tv_phone_num)
    TextView tvPhone;
    @BindView(R.id.et_real_name)
    ClearableEditText etRealName;
    @BindView(R.id.et_card_num)
    ClearableEditText etCardNum;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_real_name_login)
    LinearLayout llRealNameLogin;
    @BindView(R.id.rl_phone_code_login)
    RelativeLayout rlPhoneCodeLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login_verify;
    }

    /**
     * Sets the phone label from shared application state and loads a first captcha. The mode block
     * then applies the SMS-mode texts and visibility, so the screen matches phoneLoginMode's
     * initial true value instead of relying on what the layout sets.
     */
    @Override
    protected void initViews() {
        setTopbarTitle("");
        tvPhone.setText(MyApplication.getInstance().phoneNumber);
        refreshVerifyCode();
        if(phoneLoginMode){
            rlPhoneCodeLogin.setVisibility(View.VISIBLE);
            llRealNameLogin.setVisibility(View.GONE);
            tvTitle.setText("短信登录验证");
            tv3.setText("收不到短信验证码？试一下");
            tv4.setText("实名登录验证");
            tvNext.setText("下一步");
        }
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    /**
     * One handler serves the three views wired in the view binding and dispatches on the view id.
     * tv_next checks only the fields of the active mode. On empty input it shows a toast and
     * returns early, so the presenter is not called with an empty captcha, name or card number.
     */
    @OnClick({R.id.iv_verify_code, R.id.tv4, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_verify_code:
                refreshVerifyCode();
                break;
            case R.id.tv_next:
                if(phoneLoginMode){
                    String picCode = etPicCode.getText().toString().trim();
                    if(AppUtils.isEmpty(picCode)){
                        ToastUtils.show("请输入验证码");
                        return;
                    }
                    presenter.loadSmsCode(activity, MyApplication.getInstance().phoneNumber, picCode);
                }else {
                    String realName = etRealName.getText().toString();
                    String cardNum = etCardNum.getText().toString();
                    if(AppUtils.isEmpty(realName)){
                        ToastUtils.show("请输入真实姓名");
                        return;
                    }
                    if(AppUtils.isEmpty(cardNum)){
                        ToastUtils.show("请输入身份证号");
                        return;
                    }
                    presenter.loginByCard(activity, realName, cardNum, MyApplication.getInstance().accountId);
                }
                break;
            // Each branch sets all five views, so only one of the two panels is ever visible. The
            // next tv_next tap follows the new mode.
            case R.id.tv4:
                if(phoneLoginMode){
                    phoneLoginMode = false;
                    tvTitle.setText("实名登录验证");
                    tv3.setText("切换回 ");
                    tv4.setText("短信登录验证");
                    rlPhoneCodeLogin.setVisibility(View.GONE);
                    llRealNameLogin.setVisibility(View.VISIBLE);
                    tvNext.setText("验证并登录");
                }else {
                    phoneLoginMode = true;
                    tvTitle.setText("短信登录验证");
                    tv3.setText("收不到短信验证码？试一下 ");
                    tv4.setText("实名登录验证");
                    rlPhoneCodeLogin.setVisibility(View.VISIBLE);
                    llRealNameLogin.setVisibility(View.GONE);
                    tvNext.setText("下一步");
                }
                break;
        }
    }

    /**
     * Success path. memberInfo and shownTab are set, and the phone is saved with commit(),
     * which writes synchronously, before MainActivity starts. info must be non-null for
     * getPhone().
     */
    @Override
    public void showMemberInfo(MemberInfo info) {
        ToastUtils.show("登录成功");
        MyApplication.getInstance().memberInfo = info;
        MyApplication.getInstance().shownTab = 0;
        AppPrefs.getPrefs().edit().putString("phone", info.getPhone()).commit();
        Intent it = new Intent(activity, MainActivity.class);
        startActivity(it);
        LocalBroadcastHelper.getInstance(activity).sendBroadcast("user_register_success");
        // finish() removes this screen, so going back from MainActivity does not return here.
        finish();
    }

    @Override
    public void onSmsCodeSent(String ticket) {
        Intent it = new Intent(activity, LoginVerifyNextActivity.class);
        it.putExtra("ticket", ticket);
        startActivity(it);
    }

    /**
     * 加载图形验证码
     */
    private void refreshVerifyCode() {
        // Memory and disk caching are both disabled and the URL carries the current millis. Each
        // call therefore fetches a new captcha instead of showing the previous image. The gray
        // placeholder shows while loading and the mipmap shows on failure.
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

    /**
     * Starts in SMS mode. Read by initViews and onViewClicked, and changed only by a tv4 tap.
     */
    private boolean phoneLoginMode = true;
}
