package com.galderel.guis.widget.close;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image in TouchViewPager. canPanHorizontally tells the pager whether the image, as its matrix
 * draws it, still has hidden content on the side it would pan towards; while it does, the pager
 * does not turn the page.
 */
public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * direction < 0 asks about content beyond the left edge, direction > 0 beyond the right edge.
     */
    public boolean canPanHorizontally(int direction) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), 0);
        if (direction < 0) {
            return Math.round(bounds.left) < 0;
        }
        if (direction > 0) {
            return Math.round(bounds.right) > getWidth();
        }
        return false;
    }
}
