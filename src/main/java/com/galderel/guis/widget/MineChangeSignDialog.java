/*
 * Shows a signature image, loaded from imgUrl, in a view the caller inflates, with the same width,
 * rounded white background and top bounce entry as the other account dialogs. onCreateView loads
 * the image and returns the view. setUiBeforShow binds the close and OK areas, and each one
 * forwards to its own listener method.
 */
package com.galderel.guis.widget;

import com.flyco.dialog.widget.base.BaseDialog;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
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
public class MineChangeSignDialog extends BaseDialog<MineChangeSignDialog> {

    /**
     * Kept for the image loader call in onCreateView.
     */
    private Context context;
    /**
     * Must contain iv_change_sign, rl_close and rl_ok; a missing id makes its lookup return null,
     * and the call on it throws.
     */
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
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        view.setBackground(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8.0f)));
        ImageView ivSign = view.findViewById(R.id.iv_change_sign);
        // Loaded with disk caching, as the older settings popup does.
        ImageLoader.loadImageDiskCached(context, imgUrl, ivSign);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        view.findViewById(R.id.rl_close).setOnClickListener(v -> onCloseClicked());
        view.findViewById(R.id.rl_ok).setOnClickListener(v -> onOkClicked());
    }

    private void onCloseClicked() {
        // Both buttons do nothing without a listener, because nothing here calls dismiss, so a
        // caller that never sets one leaves the dialog open.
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
