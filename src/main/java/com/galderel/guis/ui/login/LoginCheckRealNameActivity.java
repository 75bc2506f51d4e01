/*
 * Collects a real name and an ID card number. Both must be non-empty after trimming, and then they
 * go to presenter.setRealName. When the presenter reports success through onRealNameSet, the
 * screen shows a toast, calls setPayPassword and finishes. onPayPasswordSet, the other callback of
 * the view contract, does nothing here.
 */
package com.galderel.guis.ui.login;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderel.guis.R;
import com.galderel.guis.account.SettingsPresenter;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.login.PasswordContract;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.ClearableEditText;

/**
 * Real-name verification screen: the user's real name and ID card number are sent to setRealName.
 */
public class LoginCheckRealNameActivity extends BaseActivity<SettingsPresenter> implements PasswordContract.PasswordView{

    @BindView(R.id.et_real_name)
    ClearableEditText etRealName;
    @BindView(R.id.et_card_num)
    ClearableEditText etCardNum;

    @Override
    protected void initViews() {
        setTopbarTitle("");
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login_check_real_name;
    }

    /**
     * This screen takes no action when the pay password is reported as set.
     */
    @Override
    public void onPayPasswordSet() {

    }

    /**
     * Once the real name is set, this shows the success toast, requests the pay-password setting
     * and closes.
     */
    @Override
    public void onRealNameSet() {
        ToastUtils.show("实名认证成功");
        presenter.setPayPassword(activity);
        finish();
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // The name is checked before the ID number, so if both are blank only the name prompt
        // appears. Each value is trimmed here and trimmed again for the presenter call, so both
        // reads give the same text.
        if(AppUtils.isEmpty(etRealName.getText().toString().trim())){
            ToastUtils.show("请输入真实姓名");
            return;
        }

        if(AppUtils.isEmpty(etCardNum.getText().toString().trim())){
            ToastUtils.show("请输入身份证号");
            return;
        }
        // Only non-emptiness is checked on this screen; the format of the ID number is not checked
        // here.
        presenter.setRealName(activity,etRealName.getText().toString().trim(),etCardNum.getText().toString().trim());
    }
}
