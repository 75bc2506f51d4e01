package com.galderel.guis.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * adjustResize does not shrink a window that draws under a transparent status bar, so a focused
 * field in a page (the WebView forms) stays behind the soft keyboard. This resizes the content
 * view to the part of the window the keyboard leaves visible, and back when it closes.
 */
public class KeyboardResizer {

    private final View contentChild;
    private final ViewGroup.LayoutParams childParams;
    private int lastUsableHeight;

    /**
     * context must be the Activity that shows the page.
     */
    public static void attach(Context context) {
        new KeyboardResizer((Activity) context);
    }

    private KeyboardResizer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentChild = content.getChildAt(0);
        childParams = contentChild.getLayoutParams();
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
    }

    private void resizeChild() {
        Rect visible = new Rect();
        contentChild.getWindowVisibleDisplayFrame(visible);
        // The content may start under the status bar, so the usable height is measured from its
        // own top down to the visible frame's bottom.
        int[] location = new int[2];
        ((View) contentChild.getParent()).getLocationOnScreen(location);
        int usableHeight = visible.bottom - location[1];
        if (usableHeight == lastUsableHeight) {
            return;
        }
        int fullHeight = contentChild.getRootView().getHeight();
        int hidden = fullHeight - visible.bottom;
        if (hidden > fullHeight / 4) {
            // The keyboard is showing.
            childParams.height = usableHeight;
        } else {
            childParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        contentChild.requestLayout();
        lastUsableHeight = usableHeight;
    }
}
