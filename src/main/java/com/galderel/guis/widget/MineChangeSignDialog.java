package com.galderel.guis.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.galderel.guis.R;
import com.galderel.guis.utils.ImageLoader;

/**
 * 签名弹框 on pop_change_sign: shows the signature image; close reports onCancel and OK
 * reports onConfirm, and the listener decides whether to dismiss.
 */
public class MineChangeSignDialog extends com.flyco.dialog.d.a.a<MineChangeSignDialog> {

    private Context context;
    private View view;
    private final String imgUrl;
    private OnCertainlyListener listener;

    public MineChangeSignDialog(Context context, View view, String imgUrl) {
        super(context);
        this.context = context;
        this.view = view;
        this.imgUrl = imgUrl;
    }

    @Override
    public View a() {
        a(0.85f);
        a(new com.flyco.a.a.a());
        view.setBackground(com.flyco.dialog.c.a.a(Color.parseColor("#ffffff"), b(8.0f)));
        ImageView ivSign = view.findViewById(R.id.iv_change_sign);
        // Loaded with disk caching, as the older settings popup does.
        ImageLoader.loadImageDiskCached(context, imgUrl, ivSign);
        return view;
    }

    @Override
    public void b() {
        view.findViewById(R.id.rl_close).setOnClickListener(v -> onCloseClicked());
        view.findViewById(R.id.rl_ok).setOnClickListener(v -> onOkClicked());
    }

    private void onCloseClicked() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onOkClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setOnCertainlyListener(OnCertainlyListener listener) {
        this.listener = listener;
    }

    public interface OnCertainlyListener {
        void onCancel();

        void onConfirm();
    }
}
