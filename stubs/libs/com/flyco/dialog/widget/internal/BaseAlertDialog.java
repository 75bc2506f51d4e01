// Stand-in for FlycoDialog's BaseAlertDialog, the common part of NormalDialog and MaterialDialog: a title,
// the content text and a row of buttons; button i calls the i-th OnBtnClickL (1st = cancel/left, 2nd = confirm/right),
// a button without one dismisses the dialog.
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

@SuppressWarnings("unchecked")
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {

    private String content;
    protected String[] btnTexts = {"取消", "确定"};
    protected float titleTextSize = 18f;
    protected int titleGravity = Gravity.START;
    private OnBtnClickL[] btnClicks = new OnBtnClickL[0];

    public BaseAlertDialog(Context context) {
        super(context);
    }

    public T content(String content) {
        this.content = content;
        return (T) this;
    }

    public void setOnBtnClickL(OnBtnClickL... btnClicks) {
        this.btnClicks = btnClicks;
    }

    @Override
    public View onCreateView() {
        int padding = dp2px(15f);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5f)));

        TextView title = new TextView(mContext);
        // The title text is fixed in this stub; FlycoDialog's BaseAlertDialog lets title(String)
        // set it.
        title.setText("温馨提示");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize);
        title.setGravity(titleGravity);
        title.setPadding(padding, padding, padding, 0);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView contentView = new TextView(mContext);
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(titleGravity);
        contentView.setPadding(padding, padding, padding, padding);
        root.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(mContext);
        for (int i = 0; i < btnTexts.length; i++) {
            TextView button = new TextView(mContext);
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

    /**
     * Empty in this stub, so the views are built only once, when onCreateView runs on the first
     * show, and content(), btnText(), style() or titleTextSize() called after that change nothing
     * on screen. FlycoDialog applies these options here before every show.
     */
    @Override
    public void setUiBeforShow() {
    }
}
