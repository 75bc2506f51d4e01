/*
 * Drives a title bar that already exists in a screen's layout: the View-and-Context constructor
 * finds the bar's child views by id once, and each setter then edits one of those children, doing
 * nothing when that child was not found. The AttributeSet constructor finds no children, so every
 * setter on such an instance is inert. Construction also sizes a holder view to the status bar
 * height, and the back behaviour finishes the hosting Activity, so the Context passed in must be
 * that Activity.
 */
package com.galderel.guis.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galderel.guis.R;
import com.galderel.guis.utils.system.StatusBarUtils;

public class TopbarView extends View {

    private Context context;
    private ImageView leftImage;
    private TextView leftText;
    private LinearLayout headView;
    private TextView title;
    private ImageView rightImage;
    private TextView rightText;
    private ImageView newMsgImage;
    private View titleHolder;
    private View bottomLine;

    /**
     * Leaves context and every child field null, so setters on an instance built this way have no
     * effect.
     */
    public TopbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopbarView(View v, Context context) {
        super(context);
        this.context = context;

        // A null layout keeps every child null and skips the holder resize as well.
        if (v == null)
            return;

        headView = v.findViewById(R.id.headView);
        leftText = v.findViewById(R.id.topbar_lefttext);
        leftImage = v.findViewById(R.id.topbar_leftimage);
        rightText = v.findViewById(R.id.topbar_righttext);
        rightImage = v.findViewById(R.id.topbar_rightimage);
        title = v.findViewById(R.id.topbar_title);
        newMsgImage = v.findViewById(R.id.new_msg);
        titleHolder = v.findViewById(R.id.view_title_sb_holder);
        bottomLine = v.findViewById(R.id.view_bottom_line);

        // Must follow the lookups, since it reads titleHolder.
        adjustTitleHolderHeight();
    }

    /**
     * 设置头部高度
     */
    private void adjustTitleHolderHeight() {
        // Full width and status bar height; the LinearLayout params suit a holder whose parent is
        // a LinearLayout.
        LinearLayout.LayoutParams holderParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(context));
        if (titleHolder != null) {
            titleHolder.setLayoutParams(holderParams);
        }
    }

    public void setTittleBg(int color) {
        if (headView != null) {
            headView.setBackgroundColor(color);
        }
    }

    public void setLeftText(String text) {
        if (leftText != null) {
            leftText.setText(text);
        }
    }

    public void setLeftText(int resId) {
        if (leftText != null) {
            leftText.setText(resId);
        }
    }

    public void setLeftImage(int resId) {
        if (leftImage != null) {
            // Forced visible so that a layout which hides the image by default shows it once a
            // resource is set; setLeftText, by contrast, leaves visibility alone.
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageResource(resId);
        }
    }

    public void setLeftTextListener(OnClickListener listener) {
        if (leftText != null) {
            leftText.setOnClickListener(listener);
        }
    }

    public void setLeftImageListener(OnClickListener listener) {
        if (leftImage != null) {
            // Making the image visible here is what lets showBack() work on a layout that hides
            // it.
            setLeftImageVisibility(VISIBLE);
            leftImage.setOnClickListener(listener);
        }
    }

    public void setRightImage(int resId) {
        if (rightImage != null) {
            rightImage.setVisibility(VISIBLE);
            // The resource goes to the background, not the image drawable, so it is stretched to
            // the view's bounds.
            rightImage.setBackgroundResource(resId);
        }
    }

    /**
     * Takes VISIBLE, INVISIBLE or GONE for the new-message marker.
     */
    public void setRightNewMsgImage(int visibility) {
        if (newMsgImage != null) {
            newMsgImage.setVisibility(visibility);
        }
    }

    public void setRightText(String text) {
        if (rightText != null) {
            rightText.setVisibility(VISIBLE);
            rightText.setText(text);
        }
    }

    public void setRightTextColor(String color) {
        if (rightText != null) {
            // Color.parseColor takes strings such as "#ff6600" and throws IllegalArgumentException
            // on anything it cannot parse.
            rightText.setTextColor(Color.parseColor(color));
        }
    }

    public void setRightText(int resId) {
        if (rightText != null) {
            rightText.setText(resId);
            rightText.setVisibility(VISIBLE);
        }
    }

    public void setRightTextListener(OnClickListener listener) {
        if (rightText != null) {
            rightText.setOnClickListener(listener);
        }
    }

    public void setRightImageListener(OnClickListener listener) {
        if (rightImage != null) {
            rightImage.setVisibility(VISIBLE);
            rightImage.setOnClickListener(listener);
        }
    }

    public void setTitle(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    public void setTitleColor(int color) {
        if (title != null) {
            title.setTextColor(color);
        }
    }

    public void setTitle(int resId) {
        if (title != null) {
            title.setText(resId);
        }
    }

    public void setLeftImageVisibility(int visibility) {
        if (leftImage != null) {
            leftImage.setVisibility(visibility);
        }
    }

    public void setLeftTextVisibility(int visibility) {
        if (leftText != null) {
            leftText.setVisibility(visibility);
        }
    }

    public void setRightTextVisibility(int visibility) {
        if (rightText != null) {
            rightText.setVisibility(visibility);
        }
    }

    public void setRightImageVisibility(int visibility) {
        if (rightImage != null) {
            rightImage.setVisibility(visibility);
        }
    }

    public void showBottomLine() {
        if (bottomLine != null) {
            bottomLine.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the left image as the back arrow; tapping it finishes the activity that owns the bar.
     */
    public void showBack() {
        // The cast fails with ClassCastException on the first tap unless the Context given to the
        // View-and-Context constructor is an Activity.
        setLeftImageListener(v -> ((Activity) context).finish());
    }

    /**
     * showBackButton(), showLeftImage() and init() each only call showBack(), so they are
     * interchangeable.
     */
    public void showBackButton() {
        showBack();
    }

    public void showLeftImage() {
        showBack();
    }

    public void init() {
        showBack();
    }

    public void hideRightButton() {
        // GONE rather than INVISIBLE, so both items give up their space in the bar.
        setRightTextVisibility(GONE);
        setRightImageVisibility(GONE);
    }
}
