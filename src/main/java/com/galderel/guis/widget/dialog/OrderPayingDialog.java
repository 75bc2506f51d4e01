/*
 * Presents a caller-supplied view as a dialog 70% of the screen wide, with white 8dp rounded
 * corners and a bounce-from-top entrance. Back presses, outside touches and the cancel image all
 * dismiss it. Tapping the paying row only notifies the registered OrderPayingListener and leaves
 * the dialog open. The supplied view must contain ll_order_paying and iv_share_cancel for binding
 * to succeed.
 */
package com.galderel.guis.widget.dialog;

import com.flyco.dialog.widget.base.BaseDialog;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderel.guis.R;

public class OrderPayingDialog extends BaseDialog<OrderPayingDialog> {

    @BindView(R.id.ll_order_paying)
    LinearLayout ll_order_paying;
    @BindView(R.id.iv_share_cancel)
    ImageView iv_share_cancel;

    private View view;
    private OrderPayingListener listener;

    public OrderPayingDialog(Context context, View view) {
        super(context);
        this.view = view;
    }

    @Override
    public View onCreateView() {
        widthScale(0.7f);
        showAnim(new BounceTopEnter());

        // Every onCreateView() call binds and restyles this same view instance.
        ButterKnife.bind(this, view);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        view.setBackground(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8.0f)));

        initViews();
        return view;
    }


    @Override
    public void setUiBeforShow() {
        iv_share_cancel.setOnClickListener(view -> onCancelClicked(view));
        ll_order_paying.setOnClickListener(view -> onPayingClicked(view));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onPayingClicked(View view) {
        // Taps made before any listener is set do nothing; the listener is read at click time, so
        // it can be set after the dialog is shown.
        if (listener != null) {
            listener.orderPaying();
        }
    }

    public void setOnCertainlyListener(OrderPayingListener listener) {
        // Replaces any earlier listener; passing null turns the paying row into a no-op.
        this.listener = listener;
    }

    private void initViews() {
    }

    public interface OrderPayingListener {
        void orderPaying();
    }
}
