// Stand-in for FlycoDialog's alert dialogs' common part (shared by NormalDialog d.c and MaterialDialog d.b_2): a title,
// the content text and a row of buttons; button i calls the i-th OnBtnClickL (1st = cancel/left, 2nd = confirm/right),
// a button without one dismisses the dialog.
package com.flyco.dialog.d.a;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends a<T> {

    private String content;
    protected String[] btnTexts = {"取消", "确定"};
    protected float titleTextSize = 18f;
    protected int titleGravity = Gravity.START;
    private com.flyco.dialog.b.a[] btnClicks = new com.flyco.dialog.b.a[0];

    public BaseAlertDialog(Context context) {
        super(context);
    }

    /** content */
    public T a(String content) {
        this.content = content;
        return (T) this;
    }

    /** setOnBtnClickL */
    public void a(com.flyco.dialog.b.a... btnClicks) {
        this.btnClicks = btnClicks;
    }

    @Override
    public View a() {
        int padding = b(15f);
        LinearLayout root = new LinearLayout(b_3);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(com.flyco.dialog.c.a.a(Color.WHITE, b(5f)));

        TextView title = new TextView(b_3);
        title.setText("温馨提示");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize);
        title.setGravity(titleGravity);
        title.setPadding(padding, padding, padding, 0);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView contentView = new TextView(b_3);
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(titleGravity);
        contentView.setPadding(padding, padding, padding, padding);
        root.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(b_3);
        for (int i = 0; i < btnTexts.length; i++) {
            TextView button = new TextView(b_3);
            button.setText(btnTexts[i]);
            button.setTextColor(Color.parseColor("#2E7CFF"));
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, padding, 0, padding);
            int index = i;
            button.setOnClickListener(v -> onButtonClick(index));
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        return root;
    }

    private void onButtonClick(int index) {
        if (index < btnClicks.length && btnClicks[index] != null) {
            btnClicks[index].onBtnClick();
        } else {
            dismiss();
        }
    }

    @Override
    public void b() {
    }
}
