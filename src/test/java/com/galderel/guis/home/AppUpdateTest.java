/*
 * Drives the update check from two entry points, the launch of MainActivity and the About screen
 * under settings, by changing what the test server offers and following the dialogs, toasts,
 * download request and install intent that result. The server object is shared, since static
 * helpers in the base classes use it, so each raise of the offered version is undone in a finally
 * block even when an assertion fails. nextDialog and click keep the dialog steps in order: each
 * call waits for a dialog other than the previous one, and each tap idles the main looper.
 */
package com.galderel.guis.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.ui.mine.activity.SettingActivityNew;
import com.galderel.guis.ui.mine.activity.SettingInputActivity;
import com.galderel.guis.utils.AppPrefs;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * App update. The stand-in offers version "1" (the app's version code is 1); a test offers "1.1" with its
 * test call setAppVersion and puts "1" back after.
 */
public class AppUpdateTest extends HomeTestBase {

    @Test
    public void homeOffersTheNewerVersionAndItsDownloadIsInstalled() throws Exception {
        // As on Android, the public folders (Download, ...) lie in the external storage directory.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The second argument is the forced flag: "0" leaves a way to postpone, and "1" removes
        // it, as the About test shows.
        server.setAppVersion("1.1", "0");
        try {
            MainActivity main = launch(MainActivity.class, new Intent());
            // null accepts any showing dialog; later calls pass the previous dialog so one that is
            // still the latest is not taken twice.
            AlertDialog update = nextDialog(null);
            assertEquals("软件版本更新", shadowOf(update).getTitle());
            click(update, DialogInterface.BUTTON_POSITIVE, "下载");
            // The device is on mobile data: a second prompt asks first.
            AlertDialog mobile = nextDialog(update);
            assertEquals("当前网络为3G/4G模式，确定下载？", shadowOf(mobile).getMessage());
            click(mobile, DialogInterface.BUTTON_POSITIVE, "确定");
            assertEquals("后台下载中,请稍后", ShadowToast.getTextOfLatestToast());

            // DownloadManager fetches the APK to the place asked for and broadcasts the completion.
            long id = AppPrefs.getPrefs().getLong("apkDownloadId", -1);
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(id));
            assertEquals("https://files.example/common/apk/app.1.1.apk", request.getUri().toString());
            // The shadow only records the request, so the test itself writes a small file at the
            // requested destination before marking the download successful.
            File apk = new File(request.getDestination().getPath());
            apk.getParentFile().mkdirs();
            Files.write(apk.toPath(), new byte[] {'P', 'K'});
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            // Idling delivers the broadcast to the app's receiver, which then starts the
            // installer.
            shadowOf(Looper.getMainLooper()).idle();
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is offered through the app's FileProvider as a content URI, not as the raw
            // file path.
            assertEquals("content://com.galderel.guis.fileProvider/updatedemo/UpdateDemoRelease.apk", install.getDataString());
        } finally {
            server.setAppVersion("1", "0");
        }
    }

    @Test
    public void aboutSaysLatestOrOffersTheUpdateWhichCanWaitUnlessForced() {
        SettingActivityNew settings = launch(SettingActivityNew.class, new Intent());
        settings.findViewById(R.id.rl_about).performClick();
        SettingInputActivity about = follow(settings, SettingInputActivity.class);
        TextView state = about.findViewById(R.id.tv_update);
        // With the offered version equal to the app's, the label settles on the latest-version
        // text, and a tap only toasts it.
        waitUntil("version checked", () -> "当前已是最新版本".equals(state.getText().toString()));
        about.findViewById(R.id.rl_update).performClick();
        waitUntil("latest toast", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        server.setAppVersion("1.1", "0");
        try {
            about.findViewById(R.id.rl_update).performClick();
            AlertDialog later = nextDialog(null);
            click(later, DialogInterface.BUTTON_NEGATIVE, "以后再说");
            assertFalse(later.isShowing());

            // Forced update: the same check now builds a dialog without the postpone button.
            server.setAppVersion("1.1", "1");
            about.findViewById(R.id.rl_update).performClick();
            AlertDialog forced = nextDialog(later);
            // The visible texts of the whole window are searched, so the postpone label must be
            // absent everywhere in the dialog.
            assertFalse("no way to put the forced update off", visibleTexts(forced.getWindow().getDecorView()).contains("以后再说"));
            click(forced, DialogInterface.BUTTON_POSITIVE, "下载");
            AlertDialog mobile = nextDialog(forced);
            click(mobile, DialogInterface.BUTTON_POSITIVE, "确定");
            assertFalse("the mobile-data prompt closes", mobile.isShowing());
            long id = AppPrefs.getPrefs().getLong("apkDownloadId", -1);
            assertEquals("https://downloads.example/common/apk/app.1.1.apk",
                    shadowOf(downloads().getRequest(id)).getUri().toString());
        } finally {
            server.setAppVersion("1", "0");
        }
    }

    @Test
    public void aboutReadsTheDigitsOfAVersionWithASuffix() {
        // A version with a non-numeric suffix must still compare as newer than 1, while the label
        // shows the name as given.
        server.setAppVersion("1.1-beta", "0");
        try {
            SettingInputActivity about = launch(SettingInputActivity.class, new Intent());
            waitUntil("version checked", () -> text(about, R.id.tv_update).equals("有新版本 V1.1-beta"));
        } finally {
            server.setAppVersion("1", "0");
        }
    }

    private static ShadowDownloadManager downloads() {
        // The shadow of the app's own DownloadManager service, which keeps every request the app
        // enqueued, by id.
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
    }

    /** Waits for an alert dialog other than the one given to show. */
    private static AlertDialog nextDialog(AlertDialog before) {
        // A dialog stays the latest after it is dismissed, hence the identity and isShowing
        // checks.
        waitUntil("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int which, String text) {
        // The label is checked first, so pressing the wrong button fails with the expected text in
        // the message.
        assertEquals(text, dialog.getButton(which).getText().toString());
        // performClick returns true only when a listener handled the click.
        assertTrue(dialog.getButton(which).performClick());
        // Runs whatever the click posted, such as the dismissal or the next dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
