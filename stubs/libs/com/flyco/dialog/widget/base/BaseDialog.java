// Stand-in for FlycoDialog's BaseDialog: a Dialog whose content view comes from onCreateView(), sized to a share of
// the screen width, with setUiBeforShow() run each time before it shows.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

@SuppressWarnings("unchecked")
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    private float widthScale;

    public BaseDialog(Context context) {
        this(context, false);
    }

    /** a popup-style dialog spans the whole width */
    public BaseDialog(Context context, boolean isPopupStyle) {
        super(context);
        mContext = context;
        widthScale = isPopupStyle ? 1f : 0.88f;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * widthScale),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
    }

    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        return (T) this;
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** shows the dialog at the given gravity and offsets */
    public void showAtGravity(int gravity, int x, int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = gravity;
        params.x = x;
        params.y = y;
        getWindow().setAttributes(params);
        show();
    }
}
