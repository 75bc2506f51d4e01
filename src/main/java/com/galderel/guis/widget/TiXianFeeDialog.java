/*
 * A confirmation dialog that shows a withdrawal amount, the amount after a fixed fee of 200, and
 * the fee itself. The amount is fixed at construction. onCreateView binds the views and then fills
 * in the three figures, each formatted with AppUtils.formatPrice. The OK and close rows report
 * onConfirm or onCancel to FeeDialogListener. Neither handler dismisses the dialog.
 */
package com.galderel.guis.widget;

import com.flyco.dialog.widget.base.BaseDialog;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderel.guis.R;
import com.galderel.guis.utils.AppUtils;

public class TiXianFeeDialog extends BaseDialog<TiXianFeeDialog> {
    private View contentView;
    private Context context;

    @BindView(R.id.tv_money)
    TextView tvTiXianMoney;
    @BindView(R.id.tv_money2)
    TextView tvDaoZhangMoney;
    @BindView(R.id.tv_fee)
    TextView tvFeeMoney;
    @BindView(R.id.rl_ok)
    RelativeLayout rlOk;
    @BindView(R.id.rl_close)
    RelativeLayout rlCancel;


    /**
     * Passed to formatPrice unchanged. For 1000, the dialog shows 1000, 800 and 200 in
     * formatPrice's format.
     */
    private long amount;
    private FeeDialogListener listener;

    public TiXianFeeDialog(Context context, View contentView, long money) {
        super(context);
        this.contentView = contentView;
        this.context = context;
        this.amount = money;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        ButterKnife.bind(this, contentView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Must run after ButterKnife.bind, because it writes to the bound TextViews, which are
        // null before binding.
        fillAmounts();
        return contentView;
    }

    private void fillAmounts() {
        tvTiXianMoney.setText(AppUtils.formatPrice(amount));
        // Any amount below 200 gives formatPrice a negative value.
        tvDaoZhangMoney.setText(AppUtils.formatPrice(amount - 200));       //到账金额等于提现金额减手续费200
        tvFeeMoney.setText(AppUtils.formatPrice(200));       //手续费200
    }

    @Override
    public void setUiBeforShow() {
        rlOk.setOnClickListener(view -> onOkClicked(view));
        rlCancel.setOnClickListener(view -> onCancelClicked(view));
    }

    /**
     * Clicks are ignored until setOnCertainlyListener has supplied a listener.
     */
    private void onOkClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void setOnCertainlyListener(FeeDialogListener listener) {
        this.listener = listener;
    }

    public interface FeeDialogListener {
        void onConfirm();
        void onCancel();
    }
}
