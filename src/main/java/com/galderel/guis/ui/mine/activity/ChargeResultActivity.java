/*
 * Top-up result screen that picks the success or fail layout from the starting intent's "type"
 * extra. It shows a titled top bar with a back button and attaches a click listener to the ok
 * view.
 */
package com.galderel.guis.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.galderel.guis.R;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.MineViewBase;
import com.galderel.guis.presenter.mine.ConfigPresenter;

public class ChargeResultActivity extends BaseActivity<ConfigPresenter> implements MineViewBase{
    /**
     * Set in getLayoutId from the intent before any views exist; 1 means success and every other
     * value means failure.
     */
    private int chargeState = 0;
    private TextView tvOk;
    private static void onBackClick(View view) {
    }

    @Override
    protected void initViews() {
        setTopbarTitle("充值");
        getTopbar().showBackButton();
        tvOk=findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(ChargeResultActivity::onBackClick);
    }

    @Override
    protected int getLayoutId(){
        // The starter's "type" extra: 1 selects the success layout. Any other value, or none,
        // selects the fail layout.
        chargeState = getIntent().getIntExtra("type", 0);
        if (chargeState==1){
            return R.layout.ac_mine_charge_success;
        }else {
            return R.layout.ac_mine_charge_fail;
        }
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }
}
