// Stand-in for ShareSDK's OnekeyShare: there is no share app, so show() opens a dialog standing for the platform's
// share page; sharing there records what was shared (read by getShared()) and reports success, 取消 reports a cancel.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class OnekeyShare {

    /** the action code of a share, as handed to the callback */
    private static final int ACTION_SHARE = 9;

    /** One share: the platform name and the image URL. */
    public static class Shared {
        public final String platform;
        public final String imageUrl;

        Shared(String platform, String imageUrl) {
            this.platform = platform;
            this.imageUrl = imageUrl;
        }

        @Override
        public String toString() {
            return platform + " " + imageUrl;
        }
    }

    private static final List<Shared> SHARED = Collections.synchronizedList(new ArrayList<>());

    private String platform;
    private String imageUrl;
    private boolean disableSSO;
    private PlatformActionListener callback;

    /** Everything shared so far, oldest first. */
    public static List<Shared> getShared() {
        return new ArrayList<>(SHARED);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** Without a platform there is no list to choose from here, so that share is cancelled. */
    public void show(Context context) {
        if (platform == null) {
            new Handler(Looper.getMainLooper()).post(() -> report(false));
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("分享到" + platform)
                .setMessage(imageUrl)
                .setPositiveButton("分享", (dialog, which) -> {
                    SHARED.add(new Shared(platform, imageUrl));
                    report(true);
                })
                .setNegativeButton("取消", (dialog, which) -> report(false))
                .setOnCancelListener(dialog -> report(false))
                .show();
    }

    private void report(boolean shared) {
        if (callback != null) {
            if (shared) {
                callback.onComplete(new Platform(platform), ACTION_SHARE, new HashMap<>());
            } else {
                callback.onCancel(new Platform(platform), ACTION_SHARE);
            }
        }
    }
}
