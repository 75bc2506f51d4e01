/*
 * Shows the newer account settings screen. It shows invite and real-name status and routes taps to
 * child activities or to MineDialogPresenter actions. Member data comes from the launching intent,
 * from reloads in onResume and on the "option_bank_to_mine" broadcast, and from showMemberInfo,
 * which also redraws the labels. Signature and account opening require isRealName == 1. Real-name
 * verification runs in VerifiedActivity, and its result updates the screen without a reload.
 */
package com.galderel.guis.ui.mine.activity;

import com.flyco.dialog.widget.NormalDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.app.ActivityStack;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.AccountSettingContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.presenter.mine.MineDialogPresenter;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.utils.AppPrefs;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.WebUtils;

/**
 * 描述：设置
 */
@ParallaxBack
public class SettingActivityNew extends BaseActivity<MineDialogPresenter> implements AccountSettingContract.AccountSettingView {
    /**
     * Root layout. It is bound here, but the presenter calls in this class do not receive it.
     */
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    @BindView(R.id.tv_my_invite)
    TextView tvMyInvitePhone;

    @BindView(R.id.tv_shiming)
    TextView tvShiMing;

    @BindView(R.id.tv_kaihu)
    TextView tvKaiHu;

    /**
     * Current member. It is null until the intent extra or a reload fills it, so tap handlers test
     * it first.
     */
    MemberInfo memberInfo;

    private void registerBankOptionReceiver() {
        IntentFilter intentFilter = new IntentFilter("option_bank_to_mine");
        LocalBroadcastHelper.getInstance(mContext).registerReceiver(bankOptionReceiver, intentFilter);
    }

    /**
     * Requests a reload and copies the application-wide member at once. The later showMemberInfo
     * callback replaces both copies and redraws the screen.
     */
    BroadcastReceiver bankOptionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (TextUtils.equals(action, "option_bank_to_mine")) {
                mPresenter.loadMemberInfo(mContext);
                memberInfo = MyApplication.getInstance().memberInfo;
            }
        }
    };


    /**
     * Reloads on every return to the foreground, which also picks up the result of web pages
     * opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadMemberInfo(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bankOptionReceiver != null)
            LocalBroadcastHelper.getInstance(mContext).unregisterReceiver(bankOptionReceiver);
    }

    /**
     * Uses a different layout from SettingActivity, with real-name and account-opening rows.
     */
    @Override
    protected int getLayout() {
        return R.layout.ac_mine_setting_new;
    }

    @Override
    protected void initEventAndData() {
        registerBankOptionReceiver();
        setTopbarTitle("设置");
        getTopbar().showBack();
        memberInfo = (MemberInfo) getIntent().getSerializableExtra("memberInfo");
        refreshView();
    }

    /**
     * An invite code with an 11-character phone shows the phone masked, for example "13812345678"
     * becomes "138****5678". Any other phone leaves "已绑定". Real-name text depends only on
     * isRealName == 1.
     */
    private void refreshView() {
        if (memberInfo != null) {
            //邀请码信息
            if (AppUtils.isEmpty(memberInfo.getInviteCode())) {
                tvMyInvitePhone.setText("未绑定");
            } else if (AppUtils.isNotEmpty(memberInfo.getInviteCode())) {
                tvMyInvitePhone.setText("已绑定");
                if (AppUtils.isNotEmpty(memberInfo.getInvitePhone()) && memberInfo.getInvitePhone().length() == 11) {
                    tvMyInvitePhone.setText(new StringBuffer(memberInfo.getInvitePhone()).replace(3, 7, "****").toString());
                }
            }
            //实名认证信息
            if (memberInfo.getIsRealName() == 1) {
                tvShiMing.setText("已实名认证");
            } else {
                tvShiMing.setText("为保证交易各方面利益，请完成实名认证");
            }

        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Every listed row shares this handler, and the branch is chosen by view id.
     */
    @OnClick({R.id.rl_phonenum, R.id.rl_shiming, R.id.rl_about, R.id.rl_pass_manage,
            R.id.rl_sign, R.id.tv_logout, R.id.rl_my_invite, R.id.rl_kaihu, R.id.rl_my_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout://退出登录
                // Asks for confirmation before logging out. The first button only dismisses the
                // dialog.
                NormalDialog dialog = new NormalDialog(mContext);
                dialog.content("是否退出登录").style(1).titleTextSize(23).show();
                // The second callback dismisses the dialog before logging out.
                dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> {
                    dialog.dismiss();
                    mPresenter.logout(mContext);
                });
                break;
            case R.id.rl_phonenum://手机号
                Intent intent = new Intent(mContext, SettingPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_shiming://实名认证
                if (memberInfo == null) break;//会员信息尚未加载
                // Verified members see the account popup. Everyone else sees the unverified
                // dialog, whose path can lead to startRealNameVerification.
                if (memberInfo.getIsRealName() == 1) {
                    mPresenter.showAccountPopup(mContext, memberInfo);
                } else {
                    mPresenter.showUnverifiedDialog(mContext);
                }
                break;
            case R.id.rl_about://关于
                Intent intentAbout = new Intent(mContext, SettingInputActivity.class);
                startActivity(intentAbout);
                break;
            case R.id.rl_pass_manage://密码管理
                Intent passmanageIntent = new Intent(mContext, SettingLoginPassActivity.class);
                startActivity(passmanageIntent);
                break;
            case R.id.rl_sign:
                if (memberInfo == null) break;//会员信息尚未加载
                if (memberInfo.getIsRealName() == 1) {
                    mPresenter.loadSignThenShowPopup(mContext);
                } else {
                    mPresenter.showUnverifiedDialog(mContext);
                }
                break;
            case R.id.rl_my_invite:
                if (memberInfo != null) {
                    if (AppUtils.isEmpty(memberInfo.getInviteCode())) {
                        mPresenter.showInvitePopup(mContext);
                    } else {
                        if (AppUtils.isNotEmpty(memberInfo.getInviteCode())) {
                            ToastUtils.show("已绑定邀请人");
                        }
                    }
                }

                break;
            // Checks two steps in order. Real-name verification comes first, and
            // isRealNameVerified shows its own dialog if it fails. Then the account-opened check
            // runs: identification == 1 only shows a toast, and anything else shows the not-opened
            // dialog.
            case R.id.rl_kaihu:
                if (isRealNameVerified()) {
                    if (memberInfo.getIdentification() == 1) {
                        ToastUtils.show("已经开户绑卡");
                    } else {
                        mPresenter.showUnopenedDialog(mContext);
                    }
                }
                break;
            case R.id.rl_my_device://设备管理
                startActivity(new Intent(mContext, DeviceManageActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Requires a loaded memberInfo. The member is broadcast with push tag 0 before the global
     * session is dropped and the app returns to LoginActivity.
     */
    @Override
    public void onLoggedOut() {
        memberInfo.setPushTag(0);
        RxBus.getInstance().post(memberInfo);
        MyApplication.getInstance().memberInfo = null;
        //清空所有APP登录信息
        AppPrefs.clearLoginInfo();
        startActivity(new Intent(SettingActivityNew.this, LoginActivity.class));
        MyApplication.getInstance().shownTab = 0;
        //重置未读消息
        AppPrefs.resetMsgCount(mContext);
        ActivityStack.getInstance().finishAllExceptLogin();
    }

    @Override
    public void showOpenAccountPage(String url) {
        // The url is the page address of the account-opening page.
        showTipDialog(url, "开户绑卡");
    }

    private void showTipDialog(String url, String title) {
        WebUtils.openMinePage(mContext, title, url);
    }


    /**
     * Unlike SettingActivity, this also redraws the invite and real-name labels.
     */
    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        MyApplication.getInstance().memberInfo = memberInfo;
        this.memberInfo = memberInfo;
        refreshView();
    }

    @Override
    public void showInvitePhone(String phone) {
        // The toast always reads "绑定成功". The phone is stored as both invite code and invite
        // phone before the labels refresh and other receivers are notified.
        ToastUtils.show("绑定成功");
        memberInfo.setInviteCode(phone);
        memberInfo.setInvitePhone(phone);
        refreshView();
        LocalBroadcastHelper.getInstance(mContext).sendBroadcast("option_bank_to_mine");
    }

    /**
     * 实名认证请求码
     */
    private int verifiedRequestCode = 10005;

    @Override
    public void startRealNameVerification() {
        Intent intent = new Intent(mContext, VerifiedActivity.class);
        startActivityForResult(intent, verifiedRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. A cancelled verification or a missing data intent leaves
        // the screen unchanged.
        if (requestCode == verifiedRequestCode && resultCode == verifiedRequestCode && data != null) {
            String name = data.getStringExtra("name");
            String card = data.getStringExtra("card");
            // Both name and card must be non-empty. Only then is the local member marked verified
            // and the label updated, without a server reload.
            if (AppUtils.isNotEmpty(name) && AppUtils.isNotEmpty(card)) {
                memberInfo.setIsRealName(1);
                tvShiMing.setText("已实名认证");
            }
        }
    }

    /**
     * 验证用户认证
     */
    private boolean isRealNameVerified() {
        // Returns true only when isRealName is 1. Otherwise it shows the unverified dialog and
        // returns false; before the member is loaded it returns false with no dialog.
        if (memberInfo == null) return false;
        // Any value other than 1 counts as not verified.
        if (memberInfo.getIsRealName() == 1) {
            return true;
        } else {
            mPresenter.showUnverifiedDialog(mContext);
        }
        return false;
    }
}
