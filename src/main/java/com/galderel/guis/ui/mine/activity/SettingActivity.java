/*
 * Shows the account settings screen for the signed-in member. It displays the masked phone number
 * of the inviter and the cache size, and sends each tapped row either to another activity or to a
 * MineSettingPresenter action. Member data arrives in three ways: from the launching intent, from
 * presenter reloads in onResume and on the local broadcast "option_bank_to_mine", and through the
 * showMemberInfo callback. Most account actions require identification == 1. Presenter callbacks
 * open web pages, and onLoggedOut clears all login state.
 */
package com.galderel.guis.ui.mine.activity;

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

import com.galderel.guis.R;
import com.galderel.guis.app.ActivityStack;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.ProfileEditContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.presenter.mine.MineSettingPresenter;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.utils.AppPrefs;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.CacheManager;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.WebUtils;

/**
 * 描述：设置
 */
public class SettingActivity extends BaseActivity<MineSettingPresenter> implements ProfileEditContract.ProfileEditView {
    /**
     * Root layout, passed to the presenter as the anchor for its popups.
     */
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    @BindView(R.id.tv_my_invite)
    TextView tvMyInvitePhone;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    /**
     * The member shown on this screen. It can be null until the intent extra or a presenter reload
     * supplies it, so click handlers check it before use.
     */
    MemberInfo memberInfo;

    /**
     * Must run before any "option_bank_to_mine" broadcast is expected; onDestroy removes the
     * receiver again.
     */
    private void registerBankOptionReceiver() {
        IntentFilter intentFilter = new IntentFilter("option_bank_to_mine");
        LocalBroadcastHelper.getInstance(mContext).registerReceiver(bankOptionReceiver, intentFilter);
    }

    /**
     * Reacts to bank and invite changes made elsewhere by asking the presenter to reload the
     * member. It also copies the application-wide member into the field right away.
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
     * Reloads the member each time the screen comes back to the front, so edits made on child
     * screens show up here.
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

    @Override
    protected int getLayout() {
        return R.layout.ac_mine_setting;
    }

    /**
     * The intent extra "memberInfo" may be missing, in which case memberInfo stays null and
     * refreshView skips the invite label.
     */
    @Override
    protected void initEventAndData() {
        registerBankOptionReceiver();
        setTopbarTitle("设置");
        getTopbar().showBack();
        memberInfo = (MemberInfo) getIntent().getSerializableExtra("memberInfo");
        refreshView();
    }

    /**
     * Fills the invite label and the cache-size label. For an 11-character invite phone
     * "13812345678", replace(3, 7) gives "138****5678". If an invite code exists but the phone is
     * empty or of a different length, the label keeps whatever text it had before.
     */
    private void refreshView() {
        if (memberInfo != null) {
            if (AppUtils.isEmpty(memberInfo.getInviteCode())) {
                tvMyInvitePhone.setText("未绑定");
            } else {
                if (AppUtils.isNotEmpty(memberInfo.getInviteCode())) {
                    if (AppUtils.isNotEmpty(memberInfo.getInvitePhone()) && memberInfo.getInvitePhone().length() == 11) {
                        StringBuffer sb = new StringBuffer(memberInfo.getInvitePhone());
                        sb.replace(3, 7, "****");
                        tvMyInvitePhone.setText(sb.toString());
                    }
                }
            }
        }
        //设置清除缓存数字
        try {
            // Cache-size errors are only logged, so the label keeps its previous text.
            String cacheSize = CacheManager.getCacheSize(this);
            tvClear.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * One handler serves every clickable row and dispatches on the view id.
     */
    @OnClick({R.id.rl_phonenum, R.id.rl_shiming, R.id.rl_about, R.id.rl_login_pass, R.id.rl_pay_pass, R.id.rl_pay_pass_reset, R.id.rl_xieyi,
            R.id.rl_pay_question_reset, R.id.tv_logout, R.id.rl_my_invite, R.id.rl_sign, R.id.rl_clear, R.id.rl_phonenum_renzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout://退出登录
                mPresenter.showLogoutDialog(mContext);
                break;
            case R.id.rl_phonenum://手机号
                if (memberInfo == null) break;//会员信息尚未加载
                // identification == 1 means a bank card is bound. Such members get the
                // change-phone popup, and all others go to SettingPhoneActivity.
                if (memberInfo.getIdentification() == 1) {//绑定了银行卡的
                    mPresenter.showChangePhonePopup(mContext, llOut);
                } else {
                    Intent intent = new Intent(mContext, SettingPhoneActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_shiming://绑定银行卡
                if (memberInfo == null) break;//会员信息尚未加载
                if (memberInfo.getIdentification() == 1) {//绑定了银行卡的
                    mPresenter.showAccountPopup(mContext, llOut, memberInfo);
                } else {
                    mPresenter.openBankAccount(this);
                }
                break;
            case R.id.rl_about://关于
                Intent intentAbout = new Intent(mContext, SettingInputActivity.class);
                startActivity(intentAbout);
                break;
            case R.id.rl_login_pass://登录密码
                Intent intent = new Intent(mContext, SettingLoginPassActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_pay_pass://交易密码
                // isIdentified also shows the account-opening dialog when it returns false, so
                // the action below runs only for identified members.
                if (isIdentified())
                    mPresenter.changeTradePassword(mContext);
                break;
            case R.id.rl_sign://签名
                // Only identified members reach this branch, so the inner test is always true here
                // and the popup with the loaded signature is the one shown.
                if (isIdentified()) {
                    if (memberInfo.getIdentification() == 1) {//绑定了银行卡的
                        mPresenter.loadSignThenShowPopup(mContext, llOut);
                    } else {
                        mPresenter.showChangeSignPopup(mContext, llOut, "https://gszj.oss-cn-beijing.aliyuncs.com/common/defaultSignAPP.png");
                    }
                }
                break;
            case R.id.rl_pay_pass_reset://重置支付密码
                if (isIdentified())
                    mPresenter.resetTradePassword(mContext);
                break;
            case R.id.rl_pay_question_reset://密保问题
                if (isIdentified())
                    mPresenter.changeSecurityQuestion(mContext);
                break;
            // With no invite code the presenter's invite popup opens. Otherwise a toast reports
            // that an inviter is already bound.
            case R.id.rl_my_invite:
                if (memberInfo != null) {
                    if (AppUtils.isEmpty(memberInfo.getInviteCode())) {
                        mPresenter.showInvitePopup(mContext, llOut);
                    } else {
                        if (AppUtils.isNotEmpty(memberInfo.getInviteCode())) {
                            ToastUtils.show("已绑定邀请人");
                        }
                    }
                }

                break;
            case R.id.rl_xieyi://签约协议
                if (isIdentified())
                    mPresenter.bindProtocol(mContext);
                break;
            case R.id.rl_clear://清除缓存
                try {
                    CacheManager.clearCache(this);
                    CacheManager.clearDownloads(this);
                    ToastUtils.show("清除缓存成功");
                    // The label is set to "0K" directly instead of measuring the cache again after
                    // clearing it.
                    tvClear.setText("0K");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Needs a non-null memberInfo. The member, with its push tag set to 0, is posted on RxBus
     * before the global copy and stored login data are cleared. LoginActivity starts before the
     * other activities are finished, so the app always has a screen left.
     */
    @Override
    public void onLoggedOut() {
        memberInfo.setPushTag(0);
        RxBus.getInstance().post(memberInfo);
        MyApplication.getInstance().memberInfo = null;
        //清空所有APP登录信息
        AppPrefs.clearLoginInfo();
        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
        MyApplication.getInstance().shownTab = 0;
        //重置未读消息
        AppPrefs.resetMsgCount(mContext);
        ActivityStack.getInstance().finishAllExceptLogin();
    }

    @Override
    public void showOpenAccountPage(String url) {
        showTipDialog(url, "开户绑卡");
    }

    /**
     * Opens the url in the in-app web page with the given title. Every show*Page callback below
     * goes through this method.
     */
    private void showTipDialog(String url, String title) {
        WebUtils.openMinePage(mContext, title, url);
    }

    @Override
    public void showChangeTradePasswordPage(String url) {
        showTipDialog(url, "修改支付密码");
    }

    @Override
    public void showResetPhonePage(String url) {
        showTipDialog(url, "修改认证手机号");
    }

    @Override
    public void showResetTradePasswordPage(String url) {
        showTipDialog(url, "重置支付密码");
    }

    @Override
    public void showResetSecurityQuestionPage(String url) {
        showTipDialog(url, "重置密保");
    }

    @Override
    public void showProtocolPage(String url) {
        showTipDialog(url, "会员签约协议");
    }

    /**
     * Stores the member both application-wide and locally, but does not refresh the labels.
     */
    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        MyApplication.getInstance().memberInfo = memberInfo;
        this.memberInfo = memberInfo;
    }

    /**
     * Stores the phone as both the invite code and the invite phone, then relabels. The broadcast
     * reaches this screen's own receiver as well, which triggers a reload.
     */
    @Override
    public void showInvitePhone(String phone) {
        memberInfo.setInviteCode(phone);
        memberInfo.setInvitePhone(phone);
        refreshView();
        LocalBroadcastHelper.getInstance(mContext).sendBroadcast("option_bank_to_mine");
    }


    /**
     * 验证用户认证
     */
    private boolean isIdentified() {
        // Returns true only for identification 1. Any other value shows the account-opening dialog
        // and returns false; before the member is loaded it returns false with no dialog.
        if (memberInfo == null) return false;
        // Identified means identification == 1. Any other value shows the not-opened dialog.
        if (memberInfo.getIdentification() == 1) {
            return true;
        } else {
            mPresenter.showUnopenedDialog(mContext);
        }
        return false;
    }
}
