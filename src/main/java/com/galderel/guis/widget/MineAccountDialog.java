/*
 * Shows an account holder's real name and certificate number in a view the caller inflates, at 85%
 * of the width, on a white background with 8dp rounded corners, bouncing in from the top. The
 * constructor only stores the view and the two strings. onCreateView fills in the texts and
 * returns the view, and setUiBeforShow wires the close area to the listener.
 */
package com.galderel.guis.widget;

import com.flyco.dialog.widget.base.BaseDialog;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galderel.guis.R;

/**
 * 已开户信息弹框 on pop_already_open_account: shows the real name and certificate number; the
 * close button reports onOk, and the listener decides whether to dismiss.
 */
public class MineAccountDialog extends BaseDialog<MineAccountDialog> {

    /**
     * Must contain tv_name, tv_card and rl_close; a missing id makes its lookup return null, and
     * the call on it throws.
     */
    private View view;
    private final String realName;
    private final String certNo;
    private OnCertainlyListener listener;

    public MineAccountDialog(Context context, View view, String realName, String certNo) {
        super(context);
        this.view = view;
        this.realName = realName;
        this.certNo = certNo;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        view.setBackground(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8.0f)));
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvCard = view.findViewById(R.id.tv_card);
        tvName.setText(realName);
        tvCard.setText(certNo);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        view.findViewById(R.id.rl_close).setOnClickListener(v -> onCloseClicked());
    }

    private void onCloseClicked() {
        // With no listener set, tapping close does nothing, because nothing in this class
        // dismisses the dialog.
        if (listener != null) {
            listener.onOk();
        }
    }

    public void setOnCertainlyListener(OnCertainlyListener listener) {
        this.listener = listener;
    }

    public interface OnCertainlyListener {
        void onOk();
    }
}
