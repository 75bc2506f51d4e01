/*
 * Builds a loading box in code, with no layout file: a vertical rounded panel holding a spinner
 * above one message line. The dialog's own window background is made transparent, so only the
 * panel shows over a lightly dimmed screen. Callers get an instance from createLoadingDialog and
 * may change the text with setLoadingMessage.
 */
package com.galderel.guis.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark rounded box with a spinning progress bar and a message, over a transparent window.
 */
public class LoadingDialog extends Dialog {

    /**
     * Set in the constructor, so setLoadingMessage can be called as soon as the dialog exists,
     * before or after it is shown.
     */
    private TextView messageView;

    private LoadingDialog(Context context) {
        super(context);
        // Android requires window features to be requested before setContentView, so this line
        // must stay ahead of it; it also removes the title area above the panel.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(context, 20);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(dp(context, 120));
        GradientDrawable background = new GradientDrawable();
        // Mostly opaque black, so the white message text stays readable.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText("加载中...");
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(context, 10);
        box.addView(messageView, messageParams);

        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
    }

    /**
     * The constructor is private, so this is the only way in from outside; the dialog is returned
     * unshown.
     */
    public static LoadingDialog createLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

    /**
     * Replaces the default "加载中..." message.
     */
    public void setLoadingMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, dp(9) gives 13.5 + 0.5 = 14.0, which truncates
     * to 14.
     */
    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
