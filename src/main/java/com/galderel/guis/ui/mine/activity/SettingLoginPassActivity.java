/*
 * Changes the login password. Three eye icons each switch one of the old, new and repeat-new
 * fields between hidden and plain text, with one boolean per field recording its current state.
 * The change button sends the three trimmed entries to the presenter. On success, showResult
 * clears the stored login, resets the shown tab, opens the login screen and finishes the other
 * activities, so the user must sign in again with the new password.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.app.ActivityStack;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.UpdatePasswordContract;
import com.galderel.guis.core.Model.mine.UpdatePasswordBean;
import com.galderel.guis.presenter.mine.PasswordChangePresenter;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.utils.AppPrefs;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.ClearableEditText;

@ParallaxBack
public class SettingLoginPassActivity extends BaseActivity<PasswordChangePresenter> implements UpdatePasswordContract.UpdatePasswordView {


    @BindView(R.id.et_old_pass)
    ClearableEditText etOldPass;
    /**
     * The icon for the old password has the id iv_pass_change.
     */
    @BindView(R.id.iv_pass_change)
    ImageView ivPassChangeOld;
    @BindView(R.id.et_pass)
    ClearableEditText etPass;
    @BindView(R.id.iv_pass_change_new)
    ImageView ivPassChangeNew;
    @BindView(R.id.et_pass_again)
    ClearableEditText etPassAgain;
    @BindView(R.id.iv_pass_change_new_again)
    ImageView ivPassChangeNewAgain;

    /**
     * All three flags start false, so the first tap on an icon shows that field's text.
     */
    private boolean oldPassVisible = false;
    private boolean newPassVisible = false;
    private boolean newPassAgainVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_setting_login_pass;
    }

    @Override
    protected void initViews() {
        setTopbarTitle("修改登录密码");

        getTopbar().hideRightButton();
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }
    @OnClick({R.id.iv_pass_change_new_again, R.id.iv_pass_change_new, R.id.iv_pass_change, R.id.tv_change_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pass_change_new_again:
                // Each branch flips the flag and swaps both the eye icon and the transformation,
                // so the three stay in step.
                if (newPassAgainVisible) {
                    //切换为不可见
                    newPassAgainVisible = false;
                    //切换为关闭眼睛图标
                    ivPassChangeNewAgain.setImageResource(R.mipmap.icon_close_eye);
                    // 隐藏密码
                    etPassAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    newPassAgainVisible = true;
                    ivPassChangeNewAgain.setImageResource(R.mipmap.icon_open_eye);

                    // HideReturnsTransformationMethod shows the characters as typed.
                    etPassAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation moves the cursor, so it is put back at the end of
                // the current text.
                String passwordAgain = etPassAgain.getText().toString();
                etPassAgain.setSelection(passwordAgain.length());
                break;
            case R.id.iv_pass_change_new:
                // Same toggle as above, for the new-password field.
                if (newPassVisible) {
                    //切换为不可见
                    newPassVisible = false;
                    //切换为关闭眼睛图标
                    ivPassChangeNew.setImageResource(R.mipmap.icon_close_eye);
                    // 隐藏密码
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    newPassVisible = true;
                    ivPassChangeNew.setImageResource(R.mipmap.icon_open_eye);

                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                String newPass = etPass.getText().toString();
                etPass.setSelection(newPass.length());
                break;
            case R.id.iv_pass_change:
                // Same toggle as above, for the old-password field.
                if (oldPassVisible) {
                    //切换为不可见
                    oldPassVisible = false;
                    //切换为关闭眼睛图标
                    ivPassChangeOld.setImageResource(R.mipmap.icon_close_eye);
                    // 隐藏密码
                    etOldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    oldPassVisible = true;
                    ivPassChangeOld.setImageResource(R.mipmap.icon_open_eye);

                    etOldPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                String oldPass = etOldPass.getText().toString();
                etOldPass.setSelection(oldPass.length());
                break;
            case R.id.tv_change_pass:
                // No checks are made here: empty or mismatched entries go to updatePassword
                // unchanged except for trimming, so spaces at either end of a password are
                // dropped.
                presenter.updatePassword(activity, etOldPass.getText().toString().trim(), etPass.getText().toString().trim()
                        , etPassAgain.getText().toString().trim());
                break;
        }
    }

    /**
     * The returned bean is not read, and reaching this method is taken as success.
     */
    @Override
    public void showResult(UpdatePasswordBean updatePasswordBean) {
        ToastUtils.show("密码修改成功,重新登录");
        // Push tag 0 is set and the member is posted on RxBus while the reference still exists; it
        // is nulled only afterwards.
        if (MyApplication.getInstance().memberInfo != null) {
            MyApplication.getInstance().memberInfo.setPushTag(0);
            RxBus.getInstance().post(MyApplication.getInstance().memberInfo);
        }
        //清除登陆信息
        MyApplication.getInstance().memberInfo = null;
        AppPrefs.clearLoginInfo();
        MyApplication.getInstance().shownTab = 0;
        // The login screen is started first, and then the activity stack is trimmed.
        startActivity(new Intent(SettingLoginPassActivity.this, LoginActivity.class));
        ActivityStack.getInstance().finishAllExceptLogin();
    }


}
