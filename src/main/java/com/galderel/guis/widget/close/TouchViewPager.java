/*
 * A ViewPager that lets a TouchImageView page decide whether a horizontal drag pans the image or
 * turns the page. It also catches an IllegalArgumentException from the base touch interception and
 * treats that event as not intercepted.
 */
package com.galderel.guis.widget.close;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TouchViewPager extends ViewPager {
    public TouchViewPager(Context context) {
        super(context);
    }

    public TouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        if (view instanceof TouchImageView) {
            // dx is negated before asking the image whether it can pan; when it can, the pager
            // leaves the drag to the image.
            return ((TouchImageView) view).canPanHorizontally(-dx);
        }
        return super.canScroll(view, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
