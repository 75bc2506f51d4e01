/*
 * Shrinks pages vertically and fades them as they move away from the center of a ViewPager. Within
 * one page of center, scale and alpha blend linearly from full size and opacity at 0 down to 0.9
 * and 0.8 at ±1; pages farther out stay at those minimums.
 */
package com.galderel.guis.ui.home.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.8f;


    @SuppressLint("NewApi")
    @TargetApi(11)
    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        } else if (position <= 0) { // [-1,0]
            // Example: at position -0.5, scale is 0.9 + 0.1 × 0.5 = 0.95 and alpha is 0.8 + 0.2 ×
            // 0.5 = 0.9. Only the Y scale changes, so the page keeps its width.
            float scaleFactory = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));

            float alphaFactory = MIN_ALPHA
                    + (1 - MIN_ALPHA) * (1 - Math.abs(position));
            page.setScaleY(scaleFactory);
            page.setAlpha(alphaFactory);

        } else if (position <= 1) { // (0,1]
            // Uses the same formula with the absolute offset, so pages at +0.5 and -0.5 look
            // identical.
            float scaleFactory = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));

            float alphaFactory = MIN_ALPHA
                    + (1 - MIN_ALPHA) * (1 - Math.abs(position));

            page.setScaleY(scaleFactory);
            page.setAlpha(alphaFactory);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        }
    }
}
