/*
 * Shows an update prompt and, if the user accepts, checks the network before passing the download
 * URL to ApkDownloader. The flow runs from show to showUpdateDialog. The positive button goes to
 * onConfirmClick, which downloads at once on Wi-Fi, asks again through showMobileDataDialog on
 * mobile data, and otherwise treats the click as a cancel. Both cancel handlers call the optional
 * CancelListener and clear the application's firstLaunch flag, and startDownload clears that flag
 * as well. A separate Runnable and Handler pair streams the file to a fixed path on external
 * storage, posts progress to the main thread, and finally hands the file to the package installer
 * through installApk.
 */
package com.galderel.guis.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galderel.guis.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdateDialog {

    /**
     * Used to build both prompts, to query the network state, and to start the installer activity.
     */
    private Context context;
    /**
     * alertDialog holds whichever prompt was created last, because showMobileDataDialog overwrites
     * it. progressDialog is only touched when the handler receives the finish message.
     */
    private Dialog alertDialog, progressDialog;
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Default prompt body, shown only if setMessage is not called before show.
     */
    private String message = "\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01\n\u6709\u6700\u65b0\u7684\u8f6f\u4ef6\u5305\uff0c\u8bf7\u4e0b\u8f7d\uff01";
    /**
     * Read only when startDownload runs, not when the prompt is built, so it can still be set
     * after show but before the user confirms.
     */
    private String downloadUrl = "";
    /**
     * Written by the download thread as a whole percentage and read by the handler on the main
     * thread.
     */
    private int progress;
    /**
     * Checked after each chunk is written; once true, the loop stops without sending the finish
     * message, so installApk is not reached.
     */
    private boolean cancelled = false;
    /**
     * Optional; it stays null with the one-argument constructor, which is why both cancel paths
     * check it first.
     */
    CancelListener listener;
    public interface CancelListener {
        void onCancel();
    }
    /**
     * With no Looper argument, Handler binds to the Looper of the thread that constructs this
     * object, so the object must be created on the main thread for these view updates to run
     * there. Message 1 is a progress tick and message 2 means the stream has ended.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    progressBar.setProgress(progress);
                    progressText.setText(progress + "%");
                    break;
                case 2:
                    progressText.setText("100%");
                    progressDialog.dismiss();
                    // Runs only after the progress dialog is dismissed, so the installer screen
                    // opens with nothing left over it.
                    installApk();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Constructor for callers that do not need to hear about a cancel; listener stays null.
     */
    public AppUpdateDialog(Context activity) {
        this.context = activity;
    }

    public AppUpdateDialog(Context activity, CancelListener listener) {
        this.context = activity;
        this.listener = listener;
    }

    /**
     * Each semicolon becomes a line break, so "Faster start;New menu" shows as two lines in the
     * prompt.
     */
    public void setMessage(String msg) {
        String message = msg.replace(";", "\n");
        this.message = message;
    }

    public void setDownloadUrl(String url) {
        this.downloadUrl = url;
    }

    public void show() {
        showUpdateDialog();
    }

    /**
     * The message field is read here at build time, so a later setMessage call does not change a
     * prompt that is already showing.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("软件版本更新");
        builder.setMessage(message);

        builder.setPositiveButton("下载", (dialog, which) -> onConfirmClick(dialog, which));

        builder.setNegativeButton("以后再说", (dialog, which) -> onCancelClick(dialog, which));

        alertDialog = builder.create();
        // Back-key and outside-tap dismissal are off, so the prompt only closes through one of its
        // two buttons, and the listener and flag are always settled by a click.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Three outcomes: on Wi-Fi the download starts at once; on mobile data a second confirmation
     * is shown; with neither connection the click falls through to the cancel path, so the
     * caller's listener still fires.
     */
    private void onConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        boolean wifiConnected = NetworkUtil.isWifiConnected(context);
        if (wifiConnected) {
            startDownload();
            dialog.dismiss();
        } else if (NetworkUtil.isMobileConnected(context)) {
            showMobileDataDialog();
        } else {
            onCancelClick(dialog, which);
        }
    }

    /**
     * Tells the caller the update was declined before closing, then clears firstLaunch on the
     * shared MyApplication instance.
     */
    private void onCancelClick(DialogInterface dialog, int which) {
        if(listener != null){
            listener.onCancel();
        }
        MyApplication.getInstance().firstLaunch = false;
        dialog.dismiss();
    }

    /**
     * Second confirmation for mobile data. Storing it in alertDialog replaces the reference to the
     * first prompt, which its own click has already dismissed.
     */
    private void showMobileDataDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage("当前网络为3G/4G模式，确定下载？");
        builder.setPositiveButton("确定", (dialog, which) -> onMobileConfirmClick(dialog, which));
        builder.setNegativeButton("以后再说", (dialog, which) -> onMobileCancelClick(dialog, which));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * The user accepted the download over mobile data, so the network is not checked again here.
     */
    private void onMobileConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        startDownload();
    }

    /**
     * Same effect as onCancelClick: the listener if present, the firstLaunch flag, then dismissal.
     */
    private void onMobileCancelClick(DialogInterface dialog, int which) {
        if(listener != null){
            listener.onCancel();
        }
        MyApplication.getInstance().firstLaunch = false;
        dialog.dismiss();
    }

    /**
     * 下载apk
     */
    protected void startDownload() {
        // Cleared before the URL check, so even an attempt that fails on a bad address counts.
        MyApplication.getInstance().firstLaunch = false;
        // A missing address stops here with a toast and a log entry, and nothing is handed to
        // ApkDownloader.
        if (AppUtils.isEmpty(downloadUrl)) {
            ToastUtils.show("下载地址错误");
            Log.e("install", "下载地址错误");
            return;
        }
        // Any exception from building or starting ApkDownloader falls back to
        // StoreLauncher.openAppStore with the package name, plus a toast.
        try {
            ApkDownloader apkDownloader = new ApkDownloader(context);
            apkDownloader.downloadApk(downloadUrl, "硅砂之家");
            Log.e("install", "DownloadManagerUtil正常");
            ToastUtils.show("后台下载中,请稍后");
        } catch (Exception e) {
            e.printStackTrace();
            StoreLauncher.openAppStore(context, "com.galderel.guis");
            Log.e("install", "DownloadManagerUtil异常");
            ToastUtils.show("下载失败,即将进入应用宝进行下载");
        }
    }

    /**
     * Streams downloadUrl into a fixed file in 1024-byte reads. The percentage is bytes read so
     * far over getContentLength. For example, 307200 of 1228800 bytes gives 0.25 × 100 = 25. The
     * float cast keeps the division from truncating to 0 before the multiply.
     */
    private Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(downloadUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                int maxProgress = connection.getContentLength();
                InputStream inputStream = connection.getInputStream();

                // mkdir creates only this last directory level, so its parent must already exist.
                File saveFileDir = new File("/sdcard/updatedemo/");
                if (!saveFileDir.exists()) {
                    saveFileDir.mkdir();
                }

                File saveFile = new File("/sdcard/updatedemo/UpdateDemoRelease.apk");

                // Opening the stream truncates any earlier file at this path, so each run replaces
                // the previous download.
                FileOutputStream fileOutputStream = new FileOutputStream(saveFile);
                byte[] buffer = new byte[1024];
                int length = 0;
                int currentProcess = 0;
                // A read returning a positive length is written out. Anything else is taken as end
                // of stream, which sends message 2 and leaves the loop.
                while (true) {
                    length = inputStream.read(buffer);
                    currentProcess += length;

                    progress = (int) (((float) currentProcess / maxProgress) * 100);
                    // One message per read, so the handler runs about once per KiB received.
                    handler.sendEmptyMessage(1);
                    if (length > 0) {
                        fileOutputStream.write(buffer, 0, length);
                        if (cancelled) {
                            break;
                        }
                    } else {
                        handler.sendEmptyMessage(2);
                        break;
                    }
                }
                fileOutputStream.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 安装apk
     */
    protected void installApk() {
        // Expects the file at the same fixed path the download loop writes to, and returns
        // silently if it is not there.
        File apkFile = new File("/sdcard/updatedemo/UpdateDemoRelease.apk");
        if (!apkFile.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 the file is exposed through a FileProvider content URI with a read grant.
        // The authority string must match a provider declared in the manifest. setFlags replaces
        // all flags rather than adding to them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkFileUri = FileProvider.getUriForFile(context, "com.galderel.guis.fileProvider", apkFile);
            intent.setDataAndType(apkFileUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
