/*
 * Shows one of two result panels, picked by the integer "type" extra of the launching intent: the
 * value 1 shows the success panel, and any other value shows the failure panel. The back arrow and
 * both OK buttons do the same thing: they send the "option_bank_to_mine" local broadcast, then
 * close the page. The call button hands a fixed customer-service number to the presenter.
 */
package com.galderel.guis.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderel.guis.R;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.MineErrorContract;
import com.galderel.guis.presenter.mine.CustomerServicePresenter;
import com.galderel.guis.utils.LocalBroadcastHelper;

/**
 * 提现结果页面
 */
public class TiXianResultActivity extends BaseActivity<CustomerServicePresenter> implements MineErrorContract {

    @BindView(R.id.iv_tixian_result_fail)
    ImageView ivTixianResultFail;
    @BindView(R.id.tv_tixian_fail_reason)
    TextView tvTixianFailReason;
    @BindView(R.id.iv_tixian_result_success)
    ImageView ivTixianResultSuccess;
    @BindView(R.id.tv_tixian_success_notice)
    TextView tvTixianSuccessNotice;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;

    /**
     * Copied from the intent in initViews. Only the value 1 counts as success.
     */
    private int resultType=0;

    @Override
    protected void initViews() {
        setTopbarTitle("\u63d0\u73b0");
        getTopbar().init();
        // A missing extra falls back to 0, so an intent without "type" shows the failure panel.
        // For example, type=1 shows success, while type=0, 2 or -1 all show failure.
        resultType = getIntent().getIntExtra("type", 0);
        if(resultType==1) {
            llFail.setVisibility(View.GONE);
            llSuccess.setVisibility(View.VISIBLE);
        }else {
            llFail.setVisibility(View.VISIBLE);
            llSuccess.setVisibility(View.GONE);
        }

        // The top-bar arrow goes through onBackClick, so leaving by the arrow sends the same
        // broadcast as pressing either OK button.
        getTopbar().setLeftImageListener(v -> onBackClick(v));
    }

    /**
     * Sends the broadcast first and only then finishes, matching the order used by the OK buttons
     * in onViewClicked.
     */
    private void onBackClick(View v) {
        LocalBroadcastHelper.getInstance(activity).sendBroadcast("option_bank_to_mine");
        finish();
    }

    @Override
    protected void injectPresenter() {
        // Fills the presenter field that the call-button branch of onViewClicked relies on.
        getComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_tixian_result;
    }

    /**
     * Branches on the id of the clicked view. The two OK branches are identical, so both panels
     * close the page in the same way.
     */
    @OnClick({R.id.tv_call_phone, R.id.tv_fail_ok, R.id.tv_success_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call_phone:
                presenter.callCustomerService(activity,"400-000-0000");
                break;
            case R.id.tv_fail_ok:
                LocalBroadcastHelper.getInstance(activity).sendBroadcast("option_bank_to_mine");
                finish();
                break;
            case R.id.tv_success_ok:
                LocalBroadcastHelper.getInstance(activity).sendBroadcast("option_bank_to_mine");
                finish();
                break;
        }
    }
}
