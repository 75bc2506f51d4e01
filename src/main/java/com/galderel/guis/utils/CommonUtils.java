package com.galderel.guis.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.galderel.guis.core.Model.MemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Push tags of a member, the notification switch, and the objects HomePresenter combines.
 */
public class CommonUtils {

    /**
     * The push tags that belong to the member: the phone number, so a push can reach this member,
     * and "sysUser" for staff accounts (getSysUser() == 1), who alone get the good-news messages.
     * Both stay the same between login (bind) and logout (unbind), so unbinding removes exactly
     * what binding added.
     */
    public static String[] getPushTags(MemberInfo memberInfo) {
        List<String> tags = new ArrayList<>();
        if (AppUtils.isNotEmpty(memberInfo.getPhone())) {
            tags.add(memberInfo.getPhone());
        }
        if (memberInfo.getSysUser() == 1) {
            tags.add("sysUser");
        }
        return tags.toArray(new String[0]);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings; where the system has no such page, its app details
     * page.
     */
    public static void jumpToNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }

    /**
     * Gives back an object that was stored as Object (HomePresenter keeps its three responses in
     * one map) for the caller to cast to its own type. The object itself is returned: a copy made
     * through JSON would lose the generic data type the callers cast to.
     */
    public static Object restoreObject(Object object) {
        return object;
    }
}
