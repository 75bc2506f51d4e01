/*
 * Top-up screen that reads a whole-number amount, checks it and passes it to the presenter
 * multiplied by 100. The presenter answers through showChargePage, which opens the returned page
 * and closes this screen. The notice link opens a limits page in a web view with cookies. A local
 * broadcast receiver is registered in initViews and removed in onDestroy. While it is registered,
 * an "option_bank_to_mine" broadcast closes the screen.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderel.guis.R;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.NicknameContract;
import com.galderel.guis.presenter.mine.TextPresenter;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.WebUtils;
import com.galderel.guis.widget.ClearableEditText;

public class ChargeActivity extends BaseActivity<TextPresenter> implements NicknameContract.NicknameView {

    @BindView(R.id.et_charge_money)
    ClearableEditText etChargeMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_charge;
    }

    /**
     * Acts only on the "option_bank_to_mine" action; a null intent or any other action is ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.equals(action, "option_bank_to_mine")) {
                    finish();
                }
            }
        }
    };

    /**
     * 注册广播监听
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter("option_bank_to_mine");
        // The receiver is registered with the local broadcast helper, so only broadcasts sent
        // through that helper reach it; onDestroy unregisters it through the same helper.
        LocalBroadcastHelper.getInstance(activity).registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastHelper.getInstance(activity).unregisterReceiver(receiver);
        }
    }

    @Override
    protected void initViews() {
        // The receiver is registered here, during view setup, once per creation; the matching
        // unregister is in onDestroy.
        registerReceiver();
        setTopbarTitle("充值");
        getTopbar().showBackButton();
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @OnClick({R.id.tv_charge_notice, R.id.tv_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_charge_notice://限额说明
                WebUtils.openWebPageWithCookie(activity, "限额说明", "https://www.app.example/commonhtml/limitexplain.html");
                break;
            case R.id.tv_charge://充值
                // Empty input shows the enter-amount prompt, input that parses to zero shows the
                // positive-amount prompt, and anything else is sent.
                if (AppUtils.isEmpty(etChargeMoney.getText().toString())) {
                    ToastUtils.show("请输入充值金额");
                } else if (Long.parseLong(etChargeMoney.getText().toString().trim()) == 0) {
                    ToastUtils.show("金额必须为正数");
                } else {
                    // The entered amount is scaled by 100 before it reaches the presenter, e.g. an
                    // input of "25" is sent as 2500.
                    presenter.charge(activity, Long.parseLong(etChargeMoney.getText().toString().trim()) * 100);
                }
                break;
        }
    }

    @Override
    public void showChargePage(String url) {
        // Opens a page titled "充值" with the given address, then closes this screen.
        WebUtils.openMinePage(activity, "充值", url);
        finish();
    }

}
