/*
 * Handles the final step of SMS login. The user types the code sent to the phone, and tv_next
 * submits it along with the phone number, account id and the ticket from LoginVerifyActivity. The
 * button starts disabled, and the input listener enables it only when the entered code has exactly
 * six characters. showMemberInfo handles success by storing the member and phone, opening
 * MainActivity and finishing.
 */
package com.galderel.guis.ui.login;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.account.ThirdPartyLoginPresenter;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.login.MemberDetailContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.utils.AppPrefs;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.PasswordInputEdt;

public class LoginVerifyNextActivity extends BaseActivity<ThirdPartyLoginPresenter> implements MemberDetailContract.MemberDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.password_edt)
    PasswordInputEdt passwordEdt;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Set by the input listener and stays null until onInputOver has fired.
     */
    String smsCode = null;
    String ticket;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login_verify_next;
    }

    @Override
    protected void initViews() {
        setTopbarTitle("");
        // This is the ticket from LoginVerifyActivity.onSmsCodeSent. It is null if the extra is
        // missing.
        ticket = getIntent().getStringExtra("ticket");
        // Starts with the disabled look and state until a six-character code is entered.
        tvNext.setBackgroundResource(R.drawable.bg_login_button_no);
        tvNext.setClickable(false);
        // substring(length - 4) keeps only the final four characters. For example, a stored number
        // ending in 5678 shows 5678.
        tvPhoneNum.setText("短信验证码已发送至尾号"+MyApplication.getInstance().phoneNumber.substring(MyApplication.getInstance().phoneNumber.length()-4)+"的手机，请输入");
        passwordEdt.setOnInputOverListener(new PasswordInputEdt.OnInputOverListener() {
            @Override
            public void onInputOver(String password) {
                smsCode = password;
                // Any length other than six, shorter or longer, disables the button again. A tap
                // on tv_next is therefore blocked unless the last input had six characters.
                if (smsCode.length() == 6) {
                    tvNext.setClickable(true);
                    tvNext.setBackgroundResource(R.drawable.bg_login_button);
                } else {
                    tvNext.setClickable(false);
                    tvNext.setBackgroundResource(R.drawable.bg_login_button_no);
                }
            }
        });
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        presenter.loginWithSms(activity, MyApplication.getInstance().phoneNumber,
                smsCode, MyApplication.getInstance().accountId, ticket);
    }

    @Override
    public void showMemberInfo(MemberInfo info) {
        ToastUtils.show("登录成功");
        MyApplication.getInstance().shownTab = 0;
        AppPrefs.getPrefs().edit().putString("phone", info.getPhone()).commit();
        MyApplication.getInstance().memberInfo = info;
        Intent it = new Intent(activity, MainActivity.class);
        startActivity(it);
        LocalBroadcastHelper.getInstance(activity).sendBroadcast("user_register_success");
        // Only this screen is finished. LoginVerifyActivity beneath it is left as it is.
        finish();
    }
}
