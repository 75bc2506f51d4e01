/*
 * Shows a confirmation of a chosen product in a caller-supplied view. The price, term, rate and
 * profit captured at construction are written into the bound text views with their units, and the
 * card type name is looked up from bankCode. The dialog is 85% of the screen wide, white and
 * rounded, and it closes on a back press or an outside touch. Tapping the confirm row calls the
 * registered OrderConfirmListener and leaves the dialog open, so closing it is up to the caller.
 */
package com.galderel.guis.widget.dialog;

import com.flyco.dialog.widget.base.BaseDialog;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderel.guis.R;
import com.galderel.guis.utils.TypeParamHelper;

public class SelectConfirmDialog extends BaseDialog<SelectConfirmDialog> {

    private Context context;

    @BindView(R.id.ll_order_confirm)
    LinearLayout ll_order_confirm;
    @BindView(R.id.tv_dialog_select_price)
    TextView tv_selectPrice;
    @BindView(R.id.tv_dialog_select_day)
    TextView tv_selectDay;
    @BindView(R.id.tv_dialog_select_rate)
    TextView tv_selectRate;
    @BindView(R.id.tv_dialog_select_profit)
    TextView tv_selectprofit;
    @BindView(R.id.tv_dialog_select_bank)
    TextView tv_dialog_select_bank;

    private View view;
    private OrderConfirmListener listener;

    private final String price;
    private final int days;
    private final String rate;
    private final String profit;
    private final String remark;
    private String bankCode;

    /**
     * view must contain the six ids bound in onCreateView(); the stored values are read only when
     * the content is filled.
     */
    public SelectConfirmDialog(Context context, View view,
                               String price,
                               int days,
                               String rate,
                               String profit,
                               String remark,
                               String bankCode) {
        super(context);
        this.view = view;
        this.context = context;
        this.price = price;
        this.days = days;
        this.rate = rate;
        this.profit = profit;
        this.remark = remark;
        this.bankCode = bankCode;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());

        ButterKnife.bind(this, view);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        view.setBackground(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8.0f)));

        fillContent();
        return view;
    }

    private void fillContent(){
        // This is plain string concatenation: price "100", days 30, rate "4.5" and profit "0.37"
        // show as "100元", "30天", "4.5%" and "0.37元", and a null String shows as "null" followed by
        // its unit.
        tv_selectPrice.setText(price + "元");
        tv_selectDay.setText(days + "天");
        tv_selectRate.setText(rate + "%");
        tv_selectprofit.setText(profit + "元");
        tv_dialog_select_bank.setText(TypeParamHelper.getCardTypeName(bankCode));
    }

    @Override
    public void setUiBeforShow() {
        ll_order_confirm.setOnClickListener(view -> onConfirmClicked(view));
    }

    private void onConfirmClicked(View view) {
        // Without a listener the tap is ignored.
        if (listener != null) {
            listener.orderConfirm();
        }
    }

    public void setOnCertainlyListener(OrderConfirmListener listener) {
        this.listener = listener;
    }

    public interface OrderConfirmListener {
        void orderConfirm();
    }
}
