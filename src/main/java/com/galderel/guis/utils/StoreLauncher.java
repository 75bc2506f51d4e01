package com.galderel.guis.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * The app-store fallback of the update dialogs, and their notice dialog.
 */
public class StoreLauncher {

    /**
     * The Tencent app store (应用宝), which the update dialogs name.
     */
    private static final String TENCENT_STORE = "com.tencent.android.qqdownloader";

    /**
     * Opens the package's page in the Tencent app store when it is installed, else in any app
     * store; with no app store the call only logs.
     */
    public static void openAppStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(TENCENT_STORE);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("install", "no app store for " + packageName);
        }
    }

    /**
     * A notice that cannot be dismissed: the forced update keeps the user on it while the new
     * version downloads and the installer opens.
     */
    public static void showWarningDialog(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.create().show();
    }
}
