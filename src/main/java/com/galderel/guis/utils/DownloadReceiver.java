/*
 * Reduces every broadcast it receives to one case: the completion of the single download whose id
 * ApkDownloader saved in AppPrefs. For that download it asks DownloadManager whether it succeeded,
 * and then opens the installer on the file at ApkDownloader's fixed path. Any other download, a
 * failed one, or a missing file ends without action.
 */
package com.galderel.guis.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

/**
 * Registered by MainActivity for DownloadManager.ACTION_DOWNLOAD_COMPLETE: when the download
 * ApkDownloader started has succeeded, opens the system installer for the APK.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // -1 is the fallback both for a missing extra and for an unset preference, so it is
        // rejected first; otherwise a missing extra would match when no download was ever saved.
        if (downloadId == -1 || downloadId != AppPrefs.getPrefs().getLong(ApkDownloader.KEY_DOWNLOAD_ID, -1)) {
            return;
        }
        if (!isSuccessful(context, downloadId)) {
            Log.e("install", "download " + downloadId + " failed");
            return;
        }
        installApk(context, ApkDownloader.getApkFile());
    }

    private boolean isSuccessful(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return false;
        }
        try {
            // moveToFirst is false when DownloadManager no longer knows the id, and that counts as
            // a failure.
            return cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    private void installApk(Context context, File apkFile) {
        // The file may have been deleted since the download finished, for example by
        // CacheManager.clearDownloads.
        if (!apkFile.exists()) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkFileUri = FileProvider.getUriForFile(context, "com.galderel.guis.fileProvider", apkFile);
            install.setDataAndType(apkFileUri, "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // The receiver's context is not an activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }
}
