package com.galderel.guis.ui.select.activity;

import android.widget.TextView;

import com.galderel.guis.R;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.select.SelectContract;
import com.galderel.guis.core.Model.mine.MineTradeOrderDetailBean;
import com.galderel.guis.presenter.select.SelectPresenter;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.TypeParamHelper;

/**
 * 支付结果: shows the order ("orderId", a String) as the server now has it. Only an order the
 * server reports as 已完成 counts as paid; that is announced as "purchase_success", which
 * closes the order screens.
 */
public class AbcBankPayResultActivity extends BaseActivity<SelectPresenter> implements SelectContract.SelectView {

    private TextView tvStatus;
    private TextView tvMoney;
    private TextView tvOrderNum;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_abc_bank_pay_result;
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("支付结果");
        getTopbar().setLeftImageListener(view -> finish());
        tvStatus = findViewById(R.id.tv_pay_result_status);
        tvMoney = findViewById(R.id.tv_pay_result_money);
        tvOrderNum = findViewById(R.id.tv_pay_result_order);
        findViewById(R.id.tv_pay_result_ok).setOnClickListener(view -> finish());

        String orderId = getIntent().getStringExtra("orderId");
        presenter.loadOrderResult(activity, Long.parseLong(orderId));
    }

    @Override
    public void showPayPage(String payUrl) {

    }

    @Override
    public void showOrderResult(MineTradeOrderDetailBean order) {
        // Without the type parameters the status has no name to show.
        String statusName = TypeParamHelper.isParamLoaded() ? TypeParamHelper.getTradeStatusName(order.getTradeStatus()) : "";
        tvStatus.setText(statusName);
        tvMoney.setText("¥ " + AppUtils.formatPrice(order.getAmount()));
        tvOrderNum.setText("订单号: " + order.getId());
        if ("已完成".equals(statusName)) {
            LocalBroadcastHelper.getInstance(activity).sendBroadcast("purchase_success");
        }
    }
}
