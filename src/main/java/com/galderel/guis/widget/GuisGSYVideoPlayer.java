package com.galderel.guis.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 产品视频播放器 of the video list (item_select_video); all behaviour comes from
 * StandardGSYVideoPlayer.
 */
public class GuisGSYVideoPlayer extends StandardGSYVideoPlayer {

    public GuisGSYVideoPlayer(Context context) {
        super(context);
    }

    public GuisGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
