package com.galderel.guis.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galderel.guis.R;

/**
 * 已开户信息弹框 on pop_already_open_account: shows the real name and certificate number; the
 * close button reports onOk, and the listener decides whether to dismiss.
 */
public class MineAccountDialog extends com.flyco.dialog.d.a.a<MineAccountDialog> {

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
    public View a() {
        a(0.85f);
        a(new com.flyco.a.a.a());
        view.setBackground(com.flyco.dialog.c.a.a(Color.parseColor("#ffffff"), b(8.0f)));
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvCard = view.findViewById(R.id.tv_card);
        tvName.setText(realName);
        tvCard.setText(certNo);
        return view;
    }

    @Override
    public void b() {
        view.findViewById(R.id.rl_close).setOnClickListener(v -> onCloseClicked());
    }

    private void onCloseClicked() {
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
