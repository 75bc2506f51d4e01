// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a view with a thumbnail, a title, a back button and a
// full-screen button. No playback; going full screen only switches the view's state and reports it.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private GSYSampleCallBack callBack;
    private int enlargeImageRes;
    private int shrinkImageRes;
    private boolean ifCurrentIsFullscreen;
    private int backVisibility;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setContentDescription("返回");
        backButton.setOnClickListener(v -> quitFullscreen());
        top.addView(backButton);
        titleTextView = new TextView(context);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setContentDescription("全屏");
        fullscreenButton.setOnClickListener(v -> startWindowFullscreen(getContext(), true, true));
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    /** Takes the url, thumbnail, button images and callback that GSYVideoOptionBuilder.build hands over. */
    public void setUp(String url, View thumbImageView, int enlargeImageRes, int shrinkImageRes, GSYSampleCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.enlargeImageRes = enlargeImageRes;
        this.shrinkImageRes = shrinkImageRes;
        thumbContainer.removeAllViews();
        if (thumbImageView != null) {
            thumbContainer.addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setButtonImage(ifCurrentIsFullscreen ? shrinkImageRes : enlargeImageRes);
    }

    public boolean isIfCurrentIsFullscreen() {
        return ifCurrentIsFullscreen;
    }

    /**
     * Always returns this view, even while full screen, whereas the library returns the separate
     * full-screen player while one is showing.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Goes full screen (the back button shows, to come back) and tells the callback, with the title. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library opens a new full-screen player over the window and returns that; this stub
        // keeps the same view, ignores the context and both bar flags, and returns itself, so a
        // second call while full screen changes nothing.
        if (!ifCurrentIsFullscreen) {
            ifCurrentIsFullscreen = true;
            backVisibility = backButton.getVisibility();
            backButton.setVisibility(View.VISIBLE);
            setButtonImage(shrinkImageRes);
            if (callBack != null) {
                callBack.onEnterFullscreen(url, titleTextView.getText().toString(), this);
            }
        }
        return this;
    }

    private void quitFullscreen() {
        if (ifCurrentIsFullscreen) {
            ifCurrentIsFullscreen = false;
            backButton.setVisibility(backVisibility);
            setButtonImage(enlargeImageRes);
            if (callBack != null) {
                callBack.onQuitFullscreen(url, titleTextView.getText().toString(), this);
            }
        }
    }

    private void setButtonImage(int res) {
        if (res != 0) {
            fullscreenButton.setImageResource(res);
        }
    }
}
