/*
 * Turns a single hidden EditText into a six-box code entry. The EditText is stacked on top of the
 * row of boxes and takes all taps and typing, while its own text, background and cursor are
 * invisible. After every edit the watcher copies each digit into its box and reports the code once
 * the length reaches six.
 */
package com.galderel.guis.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6位短信验证码输入: a row of six boxes showing the digits typed into a transparent EditText that
 * lies over them. OnInputCompleteListener hears the code once all six digits are in.
 */
public class InputCodeLayout2 extends FrameLayout {

    /**
     * This one constant drives the number of boxes, the input length cap and the completion check.
     */
    private static final int CODE_LENGTH = 6;

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private EditText editText;
    private OnInputCompleteListener onInputCompleteListener;

    public InputCodeLayout2(Context context) {
        super(context);
        init(context);
    }

    public InputCodeLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            // The plain float form of setTextSize uses sp.
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            box.setBackgroundColor(Color.parseColor("#f2f2f2"));
            // A width of 0 with weight 1 gives every box an equal share of the row's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // These margins are in raw pixels, not dp.
            params.setMargins(4, 0, 4, 0);
            boxRow.addView(box, params);
            boxes[i] = box;
        }
        // The box row is added first, so the EditText added later is drawn above it and receives
        // the touches.
        addView(boxRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the field at six characters, so a seventh digit is refused and a
        // longer paste is cut to six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Transparent text, a transparent background and a hidden cursor leave only the boxes
        // visible.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setContentDescription("验证码");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // All six boxes are rewritten on every change: with "123" typed, boxes 0–2
                    // show 1, 2 and 3 and boxes 3–5 are emptied, which also clears boxes after a
                    // deletion.
                    boxes[i].setText(i < code.length() ? code.substring(i, i + 1) : "");
                }
                // This fires each time the length reaches six, so deleting a digit and typing it
                // again reports the code again; nothing is reported while no listener is set.
                if (code.length() == CODE_LENGTH && onInputCompleteListener != null) {
                    onInputCompleteListener.onInputComplete(code);
                }
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * This may return fewer than six digits, or an empty string, while entry is still incomplete.
     */
    public String getCode() {
        return editText.getText().toString();
    }

    public void setOnInputCompleteListener(OnInputCompleteListener onInputCompleteListener) {
        this.onInputCompleteListener = onInputCompleteListener;
    }

    public interface OnInputCompleteListener {
        void onInputComplete(String content);
    }
}
