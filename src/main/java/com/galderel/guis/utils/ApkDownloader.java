package com.galderel.guis.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Downloads the update APK through the system DownloadManager to Download/updatedemo/UpdateDemoRelease.apk
 * (Android takes downloads only into its standard folders) and remembers the download id, so that
 * DownloadReceiver installs this download when it completes.
 */
public class ApkDownloader {

    static final String APK_DIR = "updatedemo";
    static final String APK_NAME = "UpdateDemoRelease.apk";
    static final String KEY_DOWNLOAD_ID = "apkDownloadId";

    private Context context;

    public ApkDownloader(Context context) {
        this.context = context;
    }

    /**
     * Throws when the system cannot take the download; the callers then send the user to the app
     * store.
     */
    public void downloadApk(String url, String title) {
        // An older APK of the same name would make DownloadManager save under another name.
        File apkFile = getApkFile();
        if (apkFile.exists()) {
            apkFile.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, APK_DIR + "/" + APK_NAME);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = downloadManager.enqueue(request);
        AppPrefs.getPrefs().edit().putLong(KEY_DOWNLOAD_ID, downloadId).commit();
    }

    static File getApkFile() {
        return new File(getApkDir(), APK_NAME);
    }

    static File getApkDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APK_DIR);
    }
}
