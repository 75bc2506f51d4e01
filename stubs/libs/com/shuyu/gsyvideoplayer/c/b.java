// Stand-in for GSYVideoPlayer's sample callback (com.shuyu.gsyvideoplayer.c.b, GSYSampleCallBack): the player's
// events, each doing nothing unless overridden.
package com.shuyu.gsyvideoplayer.c;

public class b {

    /** onPrepared */
    public void a(String url, Object... objects) {
    }

    /** onQuitFullscreen */
    public void b(String url, Object... objects) {
    }

    /** onEnterFullscreen */
    public void c(String url, Object... objects) {
    }
}
