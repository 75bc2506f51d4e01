/*
 * Password management screen. The login password row opens SettingLoginPassActivity directly. The
 * trade password change and reset rows, and the security question row, call the presenter only
 * after a real-name check and then an identity check on memberInfo. memberInfo starts from the
 * "memberInfo" intent extra and is replaced by showMemberInfo after each reload in onResume. It is
 * also reset from the application copy when "option_bank_to_mine" arrives. A VerifiedActivity
 * result that carries a non-empty name and card marks the local copy as real-name verified.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.presenter.mine.MemberPresenter;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.MemberEditContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.LocalBroadcastHelper;

@ParallaxBack
public class PassManageActivity extends BaseActivity<MemberPresenter> implements MemberEditContract.MemberEditView {

    @BindView(R.id.ll_out)
    LinearLayout llOut;

    /**
     * Must be non-null before any checked row is clicked, because both checks call methods on it.
     */
    private MemberInfo memberInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.ac_password_manage;
    }

    private void registerBankOptionReceiver() {
        IntentFilter intentFilter = new IntentFilter("option_bank_to_mine");
        LocalBroadcastHelper.getInstance(activity).registerReceiver(receiver, intentFilter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the front, such as after verification or bank
        // screens, so the checks see the current flags.
        presenter.loadMemberInfo(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastHelper.getInstance(activity).unregisterReceiver(receiver);
        }
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(PassManageActivity.this);
    }

    @Override
    protected void initViews() {
        registerBankOptionReceiver();
        setTopbarTitle("密码管理");
        getTopbar().init();
        memberInfo = (MemberInfo) getIntent().getSerializableExtra("memberInfo");

    }


    @OnClick({R.id.rl_login_pass, R.id.rl_pay_pass_reset, R.id.rl_pay_pass_change, R.id.rl_pay_question_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_login_pass:
                startActivity(new Intent(activity, SettingLoginPassActivity.class));
                break;
            case R.id.rl_pay_pass_change:
                // The real-name check runs first and the identity check second. A failing check
                // shows its own dialog and stops the action. For example, with isRealName 1 and
                // identification 0, only the bind-card dialog appears.
                if (!isRealNameVerified()) return;
                if (isIdentityVerified())
                    presenter.changeTradePassword(activity);
                break;
            case R.id.rl_pay_pass_reset:
                if (!isRealNameVerified()) return;
                if (isIdentityVerified())
                    presenter.resetTradePassword(activity);
                break;
            case R.id.rl_pay_question_reset:
                if (!isRealNameVerified()) return;
                if (isIdentityVerified())
                    presenter.changeSecurityQuestion(activity);
                break;
        }
    }

    private boolean isRealNameVerified() {
        // Only the value 1 counts as verified. Any other value, such as 0, shows the real-name
        // dialog and returns false.
        if (memberInfo.getIsRealName() == 1)
            return true;
        else
            presenter.showRealNameDialog(activity);
        return false;
    }

    private boolean isIdentityVerified() {
        // Only the value 1 passes. Any other value shows the bind-card dialog.
        if (memberInfo.getIdentification() == 1)
            return true;
        else
            presenter.showBindCardDialog(activity);

        return false;
    }

    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        // Updates both the application copy and this screen's copy, so the row checks use the
        // newly loaded flags.
        MyApplication.getInstance().memberInfo = memberInfo;
        this.memberInfo = memberInfo;
    }

    /**
     * This opens VerifiedActivity for a result.
     */
    @Override
    public void startRealNameVerification() {
        startActivityForResult(new Intent(activity, VerifiedActivity.class), verifyRequestCode);
    }

    /**
     * This value is used as the request code and is also expected back as the result code in
     * onActivityResult.
     */
    private int verifyRequestCode = 10005;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == verifyRequestCode) {
            // Both name and card must be non-empty. Only the local memberInfo is changed, not the
            // copy held by MyApplication.
            if (resultCode == verifyRequestCode && data != null) {
                String name = data.getStringExtra("name");
                String card = data.getStringExtra("card");
                if (AppUtils.isNotEmpty(name) && AppUtils.isNotEmpty(card)) {
                    memberInfo.setIsRealName(1);
                }
            }
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals(intent.getAction(), "option_bank_to_mine")) {
                // The load replies later through showMemberInfo. Until then, memberInfo takes the
                // application copy, which can still hold the earlier values.
                presenter.loadMemberInfo(activity);
                memberInfo = MyApplication.getInstance().memberInfo;
            }
        }
    };


}
