/*
 * Asks for an inviter's phone number in a view the caller inflates, styled like the other account
 * dialogs, and leaves every decision to a listener. setUiBeforShow finds the input once and
 * captures it in the OK click handler, so the text is read at the moment of the tap, not when the
 * dialog opens.
 */
package com.galderel.guis.widget;

import com.flyco.dialog.widget.base.BaseDialog;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.galderel.guis.R;

/**
 * 填写邀请人弹框 on pop_my_invite: close reports onCancel, OK reports onConfirm with the phone
 * number exactly as typed; the listener checks it and decides whether to dismiss.
 */
public class MineInvitePhoneDialog extends BaseDialog<MineInvitePhoneDialog> {

    private View view;
    private OnCertainlyListener listener;

    public MineInvitePhoneDialog(Context context, View view) {
        super(context);
        this.view = view;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        view.setBackground(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8.0f)));
        return view;
    }

    @Override
    public void setUiBeforShow() {
        EditText etPhone = view.findViewById(R.id.et_phone);
        view.findViewById(R.id.rl_close).setOnClickListener(v -> onCloseClicked());
        view.findViewById(R.id.rl_ok).setOnClickListener(v -> onOkClicked(etPhone));
    }

    private void onCloseClicked() {
        // Without a listener neither button has any effect, because nothing in this class
        // dismisses the dialog.
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onOkClicked(EditText etPhone) {
        if (listener != null) {
            // The text is passed on with no trimming or check: an empty field gives an empty
            // string and spaces are kept, so the listener must validate it.
            listener.onConfirm(etPhone.getText().toString());
        }
    }

    public void setOnCertainlyListener(OnCertainlyListener listener) {
        this.listener = listener;
    }

    public interface OnCertainlyListener {
        void onCancel();

        void onConfirm(String phone);
    }
}
