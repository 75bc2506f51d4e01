/*
 * A dialog for entering a verification code before a withdrawal. onCreateView sizes and animates
 * the dialog, binds the close icon and OK text, gives the content view a rounded white background
 * and wires the OK button. When OK is tapped, the code is read from an InputCodeLayout2 and
 * checked. A code of at least six characters is passed to GoToOkListener. setUiBeforShow makes the
 * close icon dismiss the dialog.
 */
package com.galderel.guis.widget;

import com.flyco.dialog.widget.base.BaseDialog;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderel.guis.R;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ToastUtils;

public class TiXianDialog extends BaseDialog<TiXianDialog> {

    Context context;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    View contentView;

    private InputCodeLayout2 inputCodeLayout;
    /**
     * Overwritten with the latest entry on each OK tap.
     */
    String code;

    private GoToOkListener listener;

    public TiXianDialog(Context context, View contentView) {
        super(context);

        this.context = context;
        this.contentView = contentView;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        ButterKnife.bind(this, contentView);
        // White background with 5 dp corners, with dp2px turning 5 dp into pixels.
        contentView.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));

        // Looked up by hand because it has no @BindView annotation.
        inputCodeLayout = contentView.findViewById(R.id.inputCodeLayout);
        inputCodeLayout.setOnInputCompleteListener(new InputCodeLayout2.OnInputCompleteListener() {
            @Override
            public void onInputComplete(String content) {
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is read when OK is tapped, not when input completes, so it reflects
                // whatever is in the boxes at that moment.
                code = inputCodeLayout.getCode();
                // Both failed checks show the same prompt. An empty entry fails here; a
                // four-character entry fails the length check below; six or more characters pass.
                if (AppUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if (code.length() < 6) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // On success the dialog stays open. Closing it is up to the listener or the close
                // icon.
                if (listener != null) {
                    listener.goToOK(code);
                }
            }
        });

        return contentView;
    }

    @Override
    public void setUiBeforShow() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public interface GoToOkListener {
        void goToOK(String code);
    }

    public void setOnCertainlyListener(GoToOkListener listener) {
        this.listener = listener;
    }
}
