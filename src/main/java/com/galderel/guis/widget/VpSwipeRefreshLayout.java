/*
 * Lets a horizontally scrolling child such as a ViewPager keep sideways swipes while vertical
 * pulls still reach the refresh logic: once a gesture moves mainly sideways past the touch slop,
 * interception is refused until the next down.
 */
package com.galderel.guis.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Description: 监听ViewPager用的SwipeRefreshLayout
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float downX;
    private float downY;
    private final int touchSlop;
    private boolean isDragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Each new gesture starts undecided.
                isDragging = false;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    return false;
                }

                final float eventX = event.getX();
                final float eventY = event.getY();
                float xDiff = Math.abs(eventX - downX);
                float yDiff = Math.abs(eventY - downY);

                // With a slop of 16, a down at (100, 200) followed by a move to (130, 210) gives
                // xDiff 30 and yDiff 10, so the gesture is left to the child; a move to (105, 240)
                // goes to the refresh logic instead.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    isDragging = true;
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
