// Stand-in for GSYVideoPlayer's manager (com.shuyu.gsyvideoplayer.c_2, GSYVideoManager): the one instance and
// its mute setting. No playback.
package com.shuyu.gsyvideoplayer;

public class c_2 {

    private static final c_2 INSTANCE = new c_2();

    private boolean needMute;

    /** instance */
    public static c_2 a() {
        return INSTANCE;
    }

    /** setNeedMute */
    public void a(boolean needMute) {
        this.needMute = needMute;
    }
}
