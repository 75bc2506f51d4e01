/*
 * Shows an image-captcha dialog over a caller-supplied layout and passes the typed code to a
 * listener. onCreateView finds the image and the field and loads the first captcha. setUiBeforShow
 * then wires the image, 取消 and 确定. A tap on the image fetches a new captcha. 确定 checks that the
 * field is not empty before calling OnCertainlyListener.
 */
package com.galderel.guis.widget;

import com.flyco.dialog.widget.base.BaseDialog;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galderel.guis.R;
import com.galderel.guis.app.AppConfig;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ToastUtils;

/**
 * 图形验证码弹框 on new_register_dialog_layout: the captcha image (tap for a new one), the field
 * for the code, 取消 and 确定. 确定 hands the typed code to OnCertainlyListener and leaves the
 * dialog open; the caller dismisses it once the code is accepted.
 */
public class CustomBaseDialog3 extends BaseDialog<CustomBaseDialog3> {

    private Context context;
    private View contentView;
    private ImageView ivCode;
    private EditText etCode;

    private OnCertainlyListener listener;

    /**
     * contentView must contain iv_verify_code, et_pic_code, tv_cancel and tv_ok, because the
     * dialog looks up each of these ids.
     */
    public CustomBaseDialog3(Context context, View contentView) {
        super(context);
        this.context = context;
        this.contentView = contentView;
    }

    @Override
    public View onCreateView() {
        // The dialog takes 85% of the width, bounces in from the top and gets a white background
        // with 8 dp corners.
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        contentView.setBackground(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8.0f)));
        ivCode = contentView.findViewById(R.id.iv_verify_code);
        etCode = contentView.findViewById(R.id.et_pic_code);
        loadCode();
        return contentView;
    }

    // Loads a fresh image captcha, bypassing all caches, as the register screen does.
    private void loadCode() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.text_gray)
                .error(R.mipmap.checkcode_click)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The current time makes every request URL distinct, so together with the skipped caches
        // each tap fetches a new image.
        Glide.with(context)
                .load(AppConfig.serverUrl("https://www.shop.example/member/verification/code?timestamp=" + System.currentTimeMillis()))
                .apply(options)
                .into(ivCode);
    }

    /**
     * Relies on onCreateView having run first, since ivCode is only found there.
     */
    @Override
    public void setUiBeforShow() {
        ivCode.setOnClickListener(view -> loadCode());
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        contentView.findViewById(R.id.tv_ok).setOnClickListener(view -> onOkClicked());
    }

    private void onOkClicked() {
        // The code is trimmed so that spaces around it are not sent.
        String code = etCode.getText().toString().trim();
        if (AppUtils.isEmpty(code)) {
            ToastUtils.show("请输入图形验证码");
            return;
        }
        // With no listener set, a valid 确定 tap does nothing and the dialog stays open.
        if (listener != null) {
            listener.onCertainly(code);
        }
    }

    public void setOnCertainlyListener(OnCertainlyListener listener) {
        this.listener = listener;
    }

    public interface OnCertainlyListener {
        void onCertainly(String result);
    }
}
