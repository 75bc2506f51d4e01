// Stand-in for Aliyun push's MessageReceiver: the receiver base that hands a received push broadcast to the
// app's callbacks.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A push arrives as a broadcast to the receiver (send it to the app's package):
 * <ul>
 * <li>action {@link #ACTION_RECEIVE} with extra {@code "type"}:
 *   {@code "notification"} (or none) calls onNotification(title, summary, extraMap);
 *   {@code "message"} calls onMessage(CPushMessage(messageId, title, content));
 *   {@code "inApp"} calls onNotificationReceivedInApp(title, summary, extraMap, openType, openActivity, openUrl);</li>
 * <li>action {@link #ACTION_NOTIFICATION_OPENED}: onNotificationOpened(title, summary, extraMap), or, with the
 *   boolean extra {@code "noAction"} true, onNotificationClickedWithNoAction(title, summary, extraMap);</li>
 * <li>action {@link #ACTION_NOTIFICATION_REMOVED}: onNotificationRemoved(messageId).</li>
 * </ul>
 * Extras (all Strings but openType, an int): {@code "messageId"}, {@code "title"}, {@code "summary"},
 * {@code "content"}, {@code "extraMap"} (a JSON object, e.g. {@code {"pushType":"10"}}; handed over as that
 * string when opened, else as a map of its values), {@code "openType"}, {@code "openActivity"}, {@code "openUrl"}.
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            if (intent.getBooleanExtra("noAction", false)) {
                onNotificationClickedWithNoAction(context, title, summary, extraMap);
            } else {
                onNotificationOpened(context, title, summary, extraMap);
            }
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra("messageId"));
        } else if (ACTION_RECEIVE.equals(action)) {
            String type = intent.getStringExtra("type");
            if ("message".equals(type)) {
                onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title,
                        intent.getStringExtra("content")));
            } else if ("inApp".equals(type)) {
                onNotificationReceivedInApp(context, title, summary, toMap(extraMap), intent.getIntExtra("openType", 0),
                        intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
            } else {
                onNotification(context, title, summary, toMap(extraMap));
            }
        }
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json != null && !json.isEmpty()) {
            try {
                JSONObject obj = new JSONObject(json);
                for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, obj.optString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onMessage(Context context, CPushMessage cPushMessage);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
