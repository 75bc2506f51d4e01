// Stand-in for FlycoDialog's BaseDialog (d.a.a): a Dialog whose content view comes from a(), sized to a share of the
// screen width, with b() run each time before it shows.
package com.flyco.dialog.d.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.a.BaseAnimatorSet;

@SuppressWarnings("unchecked")
public abstract class a<T extends a<T>> extends Dialog {

    protected Context b_3;
    private float widthScale;

    public a(Context context) {
        this(context, false);
    }

    /** a popup-style dialog spans the whole width */
    public a(Context context, boolean isPopupStyle) {
        super(context);
        b_3 = context;
        widthScale = isPopupStyle ? 1f : 0.88f;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** onCreateView */
    public abstract View a();

    /** setUiBeforShow */
    public abstract void b();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(a());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (b_3.getResources().getDisplayMetrics().widthPixels * widthScale),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        b();
    }

    /** widthScale */
    public T a(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    /** showAnim */
    public T a(BaseAnimatorSet showAnim) {
        return (T) this;
    }

    /** dismissAnim */
    public T b(BaseAnimatorSet dismissAnim) {
        return (T) this;
    }

    /** dp2px */
    protected int b(float dp) {
        return (int) (dp * b_3.getResources().getDisplayMetrics().density + 0.5f);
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
