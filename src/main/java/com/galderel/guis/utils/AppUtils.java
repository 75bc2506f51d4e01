package com.galderel.guis.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.galderel.guis.app.ActivityStack;
import com.galderel.guis.app.MyApplication;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * App-wide helpers: text checks, amounts in cents, dates, device and package facts.
 */
public class AppUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Whether the application's active network is connected.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Cents to yuan with two decimals and no grouping, e.g. 123456 gives "1234.56" and 200 gives
     * "2.00". The text may be parsed back as a number (TiXianActivity does).
     */
    public static String formatPrice(long cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Cents to yuan with the given number of decimals, rounded half up, e.g. (1250, 1) gives
     * "12.5" and (10000, 0) gives "100".
     */
    public static String formatPriceWithDigits(double cents, int digits) {
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(digits, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Whole days from today until the day of date ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss"; only the
     * day counts). Today gives 0. -1 means the label is hidden: no date, an unreadable date, or a
     * day already past.
     */
    public static long getDaysUntil(String date) {
        if (isEmpty(date)) {
            return -1;
        }
        Date day;
        try {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.trim().split(" ")[0]);
        } catch (ParseException e) {
            return -1;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar target = Calendar.getInstance();
        target.setTime(day);
        long millis = target.getTimeInMillis() - today.getTimeInMillis();
        if (millis < 0) {
            return -1;
        }
        // Rounded, so a daylight-saving hour does not lose a day.
        return Math.round(millis / (24 * 60 * 60 * 1000.0));
    }

    /**
     * The telephony device id when READ_PHONE_STATE is granted and the system still gives it,
     * else Settings.Secure.ANDROID_ID, else "". Never null.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        String deviceId = null;
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    deviceId = manager.getDeviceId();
                }
            } catch (SecurityException e) {
                // Android 10 and later refuse the device id to ordinary apps.
                deviceId = null;
            }
        }
        if (isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId == null ? "" : deviceId;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The installed version name, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The installed version code, or 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Whether this app's process is the one in the foreground.
     */
    public static boolean isAppOnTop(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (packageName.equals(process.processName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * The activity on top of ActivityStack while it is not finishing, else the application.
     */
    public static Context getTopContext() {
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        return MyApplication.getInstance();
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE_PATTERN.matcher(text).matches();
    }

    /**
     * Whether the text holds an emoji: pictographs, dingbats and symbols, flags, keycap and
     * joiner marks.
     */
    public static boolean containsEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if ((codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                    || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                    || (codePoint >= 0xE0020 && codePoint <= 0xE007F)
                    || codePoint == 0x200D || codePoint == 0xFE0F || codePoint == 0x20E3) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Fades the view out and in three times (about 1.2 s), ending fully visible.
     */
    public static void blinkView(TextView view) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.1f);
        animation.setDuration(200);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(5);
        view.startAnimation(animation);
    }
}
