// Stand-in for Aliyun push's CloudPushService: registers this device and keeps the tags bound to it. There is
// no push server; pushes reach the app as broadcasts to its MessageReceiver (see MessageReceiver).
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class CloudPushService {

    /** the bind/unbind target "device" */
    private static final int DEVICE_TARGET = 1;

    private Context context;
    private String deviceId;
    private final Set<String> deviceTags = new LinkedHashSet<>();

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Registers the device (after PushServiceFactory.init) and answers its device id. */
    public void register(Context context, CommonCallback callback) {
        if (this.context == null) {
            callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init was not called");
            return;
        }
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceId);
    }

    public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (check(target, tags, callback)) {
            Collections.addAll(deviceTags, tags);
            callback.onSuccess(String.join(",", tags));
        }
    }

    public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (check(target, tags, callback)) {
            for (String tag : tags) {
                deviceTags.remove(tag);
            }
            callback.onSuccess(String.join(",", tags));
        }
    }

    /** The tags bound to this device (target 1), in the order bound; for tests and logs. */
    public Set<String> getDeviceTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(deviceTags));
    }

    private boolean check(int target, String[] tags, CommonCallback callback) {
        if (deviceId == null) {
            callback.onFailed("NOT_REGISTERED", "the device is not registered");
            return false;
        }
        if (target != DEVICE_TARGET) {
            // only device tags are kept: there is no account or alias on this stand-in
            callback.onFailed("UNSUPPORTED_TARGET", "target " + target + " is not supported");
            return false;
        }
        if (tags == null || tags.length == 0) {
            callback.onFailed("INVALID_TAGS", "no tags");
            return false;
        }
        for (String tag : tags) {
            if (tag == null || tag.isEmpty()) {
                callback.onFailed("INVALID_TAGS", "empty tag");
                return false;
            }
        }
        return true;
    }
}
