/*
 * Shows short or long toasts against the top context, posting each one to the main looper so
 * callers on any thread can use it. Only one toast is kept: showing a new one first cancels the
 * one in currentToast. The static style fields are then applied to the message view, the gravity
 * and the background, and a field still at its sentinel leaves the system default.
 */
package com.galderel.guis.utils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    /**
     * Strong, so the toast on screen can still be cancelled after a garbage collection.
     */
    private static Toast currentToast;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The value -1 for gravity, offsets, resource and size, and 0xFEFFFFFF for the two colors,
     * mean "not set"; a field holding its sentinel is skipped.
     */
    private static int gravity = -1;
    private static int xOffset = -1;
    private static int yOffset = -1;
    private static int backgroundColor = 0xFEFFFFFF;
    private static int backgroundRes = -1;
    private static int textColor = 0xFEFFFFFF;
    private static int textSize = -1;

    public static void show(@NonNull CharSequence sequence) {
        ToastUtils.postToast(sequence, Toast.LENGTH_SHORT);
    }

    public static void showLong(@NonNull CharSequence sequence) {
        ToastUtils.postToast(sequence, Toast.LENGTH_LONG);
    }

    public static void cancel() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }

    private static void postToast(CharSequence sequence, int duration) {
        mainHandler.post(() -> showToast(sequence, duration));
    }

    /**
     * Cancelling first means that a rapid series of calls leaves only the latest message on
     * screen.
     */
    private static void showToast(CharSequence sequence, int duration) {
        cancel();

        Toast toast = Toast.makeText(AppUtils.getTopContext(), sequence, duration);
        currentToast = toast;

        TextView messageView = toast.getView().findViewById(android.R.id.message);

        if (textColor != 0xFEFFFFFF) {
            messageView.setTextColor(textColor);
        }
        if (textSize != -1) {
            messageView.setTextSize(textSize);
        }
        // Setting any one of the three passes all three, so a gravity set with the offsets left
        // unset passes -1 for both offsets.
        if (gravity != -1 || xOffset != -1 || yOffset != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        applyBackground(toast, messageView);
        toast.show();
    }

    /**
     * A background resource takes priority over a color. A color is applied with SRC_IN, which
     * keeps each drawable's shape and replaces its colors. When both views have drawables, the
     * toast's is tinted and the message view's is cleared; with one drawable, that one is tinted;
     * with none, the toast view gets a flat color.
     */
    private static void applyBackground(Toast toast, TextView messageView) {
        View toastView = toast.getView();
        if (backgroundRes != -1) {
            toastView.setBackgroundResource(backgroundRes);
            messageView.setBackgroundColor(Color.TRANSPARENT);
        } else if (backgroundColor != 0xFEFFFFFF) {
            Drawable toastDrawable = toastView.getBackground();
            Drawable messageDrawable = messageView.getBackground();
            if (toastDrawable != null && messageDrawable != null) {
                toastDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                messageView.setBackgroundColor(Color.TRANSPARENT);
            } else if (toastDrawable != null) {
                toastDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else if (messageDrawable != null) {
                messageDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else {
                toastView.setBackgroundColor(backgroundColor);
            }
        }
    }
}
