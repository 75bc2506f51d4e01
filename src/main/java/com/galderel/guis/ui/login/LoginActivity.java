/*
 * Login screen. It checks that a username and password were entered, calls presenter.login, and
 * handles the logged-in member in showMemberInfo. There it stores the member in MyApplication,
 * posts events on RxBus, sends a local broadcast, opens MainActivity and closes. The register and
 * forgot-password links start their screens with request codes 10001 and 10002 and clear the
 * inputs. Leaving through the top bar arrow or the hardware back key resets shownTab and
 * memberInfo, reopens MainActivity, sends the user_register_success broadcast and finishes.
 */
package com.galderel.guis.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.account.LoginPresenter;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.login.MemberInfoContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.Model.rx.JumpNavigation;
import com.galderel.guis.core.Model.rx.RefreshHomeData;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.ClearableEditText;

public class LoginActivity extends BaseActivity<LoginPresenter> implements MemberInfoContract.MemberInfoView {

    @BindView(R.id.et_username)
    ClearableEditText etUsername;
    @BindView(R.id.et_pass)
    ClearableEditText etPass;
    @BindView(R.id.iv_pass_change)
    ImageView ivPassChange;
    private boolean passwordVisible = false;
    private String from;

    @Override
    protected void initViews() {
        setTopbarTitle("");
        from = getIntent().getStringExtra("from");
        // The top bar arrow goes to onBackClick, which does the same steps as the back-key branch
        // in onKeyDown.
        getTopbar().setLeftImageListener(view -> onBackClick(view));
    }

    private void onBackClick(View v) {
        //这里如果用户未登陆直接返回,需要清除用户登录状态
        MyApplication.getInstance().shownTab = 0;
        MyApplication.getInstance().memberInfo = null;
        startActivity(new Intent(this, MainActivity.class));
        // This broadcast has the same name as the one sent from onKeyDown, so both ways of leaving
        // send the same notice.
        LocalBroadcastHelper.getInstance(activity).sendBroadcast("user_register_success");
        finish();
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login;
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_forget_pass,R.id.iv_pass_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pass_change://密码可见与不可见
                if (passwordVisible) {
                    passwordVisible = false;
                    ivPassChange.setImageResource(R.mipmap.icon_close_eye);
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    ivPassChange.setImageResource(R.mipmap.icon_open_eye);
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // After switching the transformation, the cursor is moved back to the end of the
                // password text.
                String text = etPass.getText().toString();
                etPass.setSelection(text.length());
                break;
            case R.id.tv_login://登录
                // Both values are trimmed, so an input of only spaces is reported as missing. The
                // username check runs first, so with both fields empty only the username prompt is
                // shown.
                String username = etUsername.getText().toString().trim();
                String password = etPass.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.show("请输入用户名或手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                // showMemberInfo is the view callback that receives the member after a successful
                // login.
                presenter.login(activity, username, password);
                break;
            case R.id.tv_register://注册认证
                // The inputs are cleared right after the other screen is started, so returning
                // here shows empty fields. onActivityResult only calls super, so neither request
                // code is inspected on return.
                startActivityForResult(new Intent(activity, RegisterActivity.class), 10001);
                clearInputs();
                break;
            case R.id.tv_forget_pass://忘记密码
                startActivityForResult(new Intent(activity, ForgrtPassActivity.class), 10002);
                clearInputs();
                break;
        }
    }

    private void clearInputs() {
        // Clearing the Editable empties each field in place without creating new text objects.
        etUsername.getText().clear();
        etPass.getText().clear();
    }

    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        ToastUtils.show("登录成功");
        MyApplication.getInstance().memberInfo = memberInfo;

        startActivity(new Intent(LoginActivity.this,MainActivity.class));
        // The push tag is set before posting, so RxBus subscribers get the tagged object. After
        // it, RefreshHomeData and then JumpNavigation(2) are posted, followed by the
        // member-changed broadcast.
        memberInfo.setPushTag(1);
        RxBus.getInstance().post(memberInfo);
        RxBus.getInstance().post(new RefreshHomeData());//刷新首页
        RxBus.getInstance().post(new JumpNavigation(2));
        LocalBroadcastHelper.getInstance(activity).sendBroadcast("user_member_info_changed");

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled. The method returns false for every key and never calls
        // super.onKeyDown.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                //这里如果用户未登陆返回主页,需要清除用户登录状态
                MyApplication.getInstance().shownTab = 0;
                MyApplication.getInstance().memberInfo = null;
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                LocalBroadcastHelper.getInstance(activity).sendBroadcast("user_register_success");
                finish();
                break;
        }
        return false;
    }
}
