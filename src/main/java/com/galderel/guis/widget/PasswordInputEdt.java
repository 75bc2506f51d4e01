/*
 * Turns an EditText into a six-box numeric code entry. init limits the input to six digits and
 * hides the cursor, onDraw paints the boxes and the typed characters itself, and a text watcher
 * forwards the whole current text after each change. Because the listener sees every edit,
 * deleting a digit reports a five-character string, just as typing the sixth digit reports six.
 */
package com.galderel.guis.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 6位验证码输入框: an EditText drawn as six boxes, one digit in each. Every change of the text
 * is reported through OnInputOverListener, so the listener can tell a complete code from a
 * shortened one.
 */
public class PasswordInputEdt extends AppCompatEditText {

    private static final int CODE_LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputOverListener onInputOverListener;

    public PasswordInputEdt(Context context) {
        super(context);
        init();
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at no more than six characters, so onDraw's six boxes
        // always have room for every typed digit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setColor(Color.parseColor("#dcdcdc"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A listener set later misses earlier edits; it gets the full text, not just the
                // change.
                if (onInputOverListener != null) {
                    onInputOverListener.onInputOver(s.toString());
                }
            }
        });
    }

    /**
     * The inherited drawing is not called, so the EditText's own text, hint and cursor are not
     * painted; only these boxes and digits appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Six equal boxes across the width, the typed digits centred in them.
        float boxWidth = getWidth() / (float) CODE_LENGTH;
        float height = getHeight();
        textPaint.setTextSize(getTextSize());
        String code = getText().toString();
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Each box is inset 4px on every side. With width 300, boxWidth is 50, so box 2 spans
            // x 104 to 146 and its digit is centred at x 125.
            canvas.drawRect(i * boxWidth + 4, 4, (i + 1) * boxWidth - 4, height - 4, boxPaint);
            if (i < code.length()) {
                // ascent is negative, so subtracting the mean of descent and ascent lowers the
                // baseline by half the glyph's height, which centres the digit vertically.
                float baseline = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(code.substring(i, i + 1), i * boxWidth + boxWidth / 2, baseline, textPaint);
            }
        }
    }

    public void setOnInputOverListener(OnInputOverListener onInputOverListener) {
        this.onInputOverListener = onInputOverListener;
    }

    public interface OnInputOverListener {
        void onInputOver(String password);
    }
}
