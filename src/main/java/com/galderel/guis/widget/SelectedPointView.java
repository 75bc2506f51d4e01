/*
 * Draws a row of three filled dots centred in the view, one of them marked as selected, like a
 * page indicator for three pages. The constructor sets up one dark and one light paint. onDraw
 * picks the paint for each dot from selectedIndex. setSelectedIndex stores a new index and calls
 * invalidate() so the next draw shows it. An index other than 0, 1 or 2 matches no branch, so
 * nothing is drawn.
 */
package com.galderel.guis.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galderel.guis.utils.ScreenUtils;

public class SelectedPointView extends View {
    /**
     * Used directly as pixels in drawCircle and is not scaled by screen density, unlike spacing.
     */
    private float radius = 15;      //小圆点半径
    /**
     * Field initialisers run after super(context, attrs) returns, so getContext() already holds
     * the constructor's context here.
     */
    private int spacing = ScreenUtils.dp2px(getContext(), 20);      //小圆点之间间隔距离
    private int selectedIndex = 0;       //选中小圆点的位置
    private Paint selectedPaint;       //选中小圆点的画笔
    private Paint unselectedPaint;     //未选中小圆点的画笔

    public SelectedPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //选中小圆点
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.parseColor("#373b5e"));
        selectedPaint.setStyle(Paint.Style.FILL);
        //未选中小圆点
        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setColor(Color.parseColor("#dcdcdc"));
        unselectedPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Dot centres are spaced by 2*radius + spacing, so the gap between the edges of two dots
        // equals spacing. For width 300 and spacing 40 px, the centres are at 80, 150 and 220.
        // width/2 and height/2 are integer divisions, which drop half a pixel on odd sizes.
        if (selectedIndex == 0) {
            canvas.drawCircle(width / 2 - radius * 2 - spacing, height / 2, radius, selectedPaint);
            canvas.drawCircle(width / 2, height / 2, radius, unselectedPaint);
            canvas.drawCircle(width / 2 + radius * 2 + spacing, height / 2, radius, unselectedPaint);
        } else if (selectedIndex == 1) {
            canvas.drawCircle(width / 2 - radius * 2 - spacing, height / 2, radius, unselectedPaint);
            canvas.drawCircle(width / 2, height / 2, radius, selectedPaint);
            canvas.drawCircle(width / 2 + radius * 2 + spacing, height / 2, radius, unselectedPaint);
        } else if (selectedIndex == 2) {
            canvas.drawCircle(width / 2 - radius * 2 - spacing, height / 2, radius, unselectedPaint);
            canvas.drawCircle(width / 2, height / 2, radius, unselectedPaint);
            canvas.drawCircle(width / 2 + radius * 2 + spacing, height / 2, radius, selectedPaint);
        }
    }

    /**
     * Does not check the range; any value outside 0..2 leaves the view blank on the next draw.
     */
    public void setSelectedIndex(int position) {
        selectedIndex = position;
        invalidate();
    }
}
