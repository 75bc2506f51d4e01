/*
 * Handles push callbacks from the Alibaba push SDK. Arriving notifications and messages raise a
 * message counter kept in AppPrefs, and opened or removed notifications lower it. The other
 * callbacks only log. When a notification is opened, its extra data is parsed as JSON. The
 * "pushType" value is turned into a page index and a second-level index by getPushTypeLevel and
 * handlePushData. openTargetPage then picks the screen to start from the application and login
 * state that HomeFragment.showMemberInfo stores on MyApplication.
 */
package com.galderel.guis.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.galderel.guis.MainActivity;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.ui.mine.activity.MsgActivity;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.AppPrefs;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageReceiver extends MessageReceiver {

  @Override
  public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    AppPrefs.incrementMsgCount(context);
    Log.e("MyMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
  }

  @Override
  public void onMessage(Context context, CPushMessage cPushMessage) {
    AppPrefs.incrementMsgCount(context);
    Log.e("MyMessageReceiver",
        "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:"
            + cPushMessage.getContent());
  }

  @Override
  public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    AppPrefs.decrementMsgCount(context);
    Log.e("MyMessageReceiver", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    handlePushData(context, extraMap);
  }

  @Override
  protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    Log.e("MyMessageReceiver",
        "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
  }

  @Override
  protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    Log.e("MyMessageReceiver",
        "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:"
            + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
  }

  @Override
  protected void onNotificationRemoved(Context context, String messageId) {
    Log.e("MyMessageReceiver", "onNotificationRemoved");
    AppPrefs.decrementMsgCount(context);
  }

  /**
   * Parses the extra data and routes the user. Empty data returns at once. A malformed body, or
   * JSON without "pushType", makes org.json throw JSONException, which is caught here, so nothing
   * opens. Example: pushType "11" gives index 2 and happyIndex 1; "7" gives index 1 and happyIndex
   * 0.
   */
  public void handlePushData(Context context, String data) {
    if (AppUtils.isEmpty(data)) {
      return;
    }
    try {
      JSONObject json = new JSONObject(data);
      String pushType = json.getString("pushType");
      if (AppUtils.isEmpty(pushType)) {
        Log.e("MyMessageReceiver", "定位pushType为空 ");
        return;
      }
      Log.e("MyMessageReceiver", pushType);
      int index = getPushTypeLevel(pushType);
      int happyIndex;
      // Level 2 is returned only for "10" and "11", so this picks sub-page 0 for "10" and 1 for
      // "11". Every other level always uses sub-page 0.
      if (index == 2) {
        happyIndex = "10".equals(pushType) ? 0 : 1;
      } else {
        happyIndex = 0;
      }
      Log.e("MyMessageReceiver", "定位--" + index + "---二级定位---" + happyIndex);
      openTargetPage(context, index, happyIndex);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Only the logged-in branch uses index and happyIndex. In every other case the app is just
   * brought forward or MainActivity is started. FLAG_ACTIVITY_NEW_TASK is needed because the
   * context here is a receiver's, not an activity's.
   */
  private void openTargetPage(Context context, int index, int happyIndex) {
    // A non-null application instance with memberInfo set means a user is logged in.
    // HomeFragment.showMemberInfo sets that field.
    if (MyApplication.getInstance() != null) {// 已启动
      Log.e("MyMessageReceiver", "getInstance != false");
      if (MyApplication.getInstance().memberInfo != null) {// 已登陆
        Log.e("MyMessageReceiver", "memberInfo != false");
        Intent intent = new Intent(context, MsgActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("happyIndex", happyIndex);
        // CLEAR_TOP reuses an existing MsgActivity in the task and drops the activities above it,
        // instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
      } else {// 未登陆
        Log.e("MyMessageReceiver", "memberInfo == false");
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
      }
    } else {
      // With no application instance, the code looks through at most 100 running tasks. It moves
      // to the front the first task whose top activity belongs to this package. If no task
      // matches, it starts MainActivity.
      if (!AppUtils.isAppOnTop(context)) {
        Log.e("MyMessageReceiver", "IsForeground == false");
        try {
          ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
          List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
          for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
              am.moveTaskToFront(info.id, ActivityManager.MOVE_TASK_WITH_HOME);
              return;// 找到者，直接 移动到前台 返回
            }
          }
          Log.e("MyMessageReceiver", "获得当前运行的task == false");
          Intent intent = new Intent(context, MainActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          context.startActivity(intent);
        } catch (Exception e) {
        }
      } else {
        Log.e("MyMessageReceiver", "最后一步");
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
      }
    }
  }

  /**
   * Maps a pushType string to a page level: "1" to "5", "8", "9" and "-3" give 0; "6" and "7" give
   * 1; "10" and "11" give 2. Any other value, including null, also falls through to 0.
   */
  public int getPushTypeLevel(String pushType) {
    if ("1".equals(pushType) || "2".equals(pushType) || "3".equals(pushType)
        || "4".equals(pushType) || "5".equals(pushType) ||
        "8".equals(pushType) || "9".equals(pushType) ||
        "-3".equals(pushType)) {
      return 0;
    } else if ("6".equals(pushType) || "7".equals(pushType)) {
      return 1;
    } else if ("10".equals(pushType) || "11".equals(pushType)) {
      return 2;
    }
    return 0;
  }
}
