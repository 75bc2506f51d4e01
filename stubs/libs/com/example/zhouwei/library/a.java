// Stand-in for CustomPopWindow (com.example.zhouwei.library.a) and its builder a_2: a PopupWindow with the
// given view and size, optionally darkening the activity behind it.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class a {

    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float bgDarkAlpha;

    private a(a_2 builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        bgDarkAlpha = builder.bgDarkAlpha;
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height);
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // a background lets touches outside (and back) dismiss the window
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /** showAtLocation */
    public a a(View parent, int gravity, int x, int y) {
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /** dissmiss */
    public void a() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        if (backgroundDark && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    /** PopupWindowBuilder */
    public static class a_2 {

        private final Context context;
        private View view;
        private int width = -2;
        private int height = -2;
        private boolean backgroundDark;
        private float bgDarkAlpha = 0.7f;
        private boolean focusable = true;
        private boolean outsideTouchable = true;

        public a_2(Context context) {
            this.context = context;
        }

        /** setView */
        public a_2 a(View view) {
            this.view = view;
            return this;
        }

        /** enableBackgroundDark */
        public a_2 c(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        /** setBgDarkAlpha */
        public a_2 a(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        /** size */
        public a_2 a(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** setFocusable */
        public a_2 a(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /** setOutsideTouchable */
        public a_2 b(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        /** create */
        public a a() {
            return new a(this);
        }
    }
}
