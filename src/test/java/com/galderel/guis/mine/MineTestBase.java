package com.galderel.guis.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.galderel.guis.AppTestBase;
import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.ui.mine.MineFragment;
import com.galderel.guis.ui.mine.activity.SettingActivityNew;

import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the Mine tests: a logged-in member on the Mine tab, taps, toasts, dialogs and started screens. */
abstract class MineTestBase extends AppTestBase {

    static final String PASSWORD = "abc12345";

    /** Logs the member in and opens the Mine tab, once it shows the member's masked phone. */
    static MainActivity mine(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = logIn(phone, PASSWORD);
        clickText(main.findViewById(R.id.view_bottom), "我的");
        waitUntil("Mine", () -> text(main, R.id.tv_user_phone).equals(phone.substring(0, 3) + "****" + phone.substring(7)));
        return main;
    }

    /** A pull on Mine; waits until the member it reloads passes the check. */
    static void refresh(MainActivity main, Predicate<MemberInfo> check) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragment) {
                pullDown(tab.getView().findViewById(R.id.refreshLayout));
            }
        }
        awaitMember(check);
    }

    /** Waits until the app's member (reloaded after an HTTP reply) passes the check. */
    static void awaitMember(Predicate<MemberInfo> check) {
        waitUntil("member", () -> check.test(MyApplication.getInstance().memberInfo));
    }

    /** Mine's 设置 row: the settings screen. */
    static SettingActivityNew settings(MainActivity main) {
        tap(main, R.id.rl_setting);
        return open(main, SettingActivityNew.class);
    }

    /** Starts the screen that from started last, as Android would. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        return launch(type, started(from, type.getSimpleName()));
    }

    /** The screen that from started next (after any HTTP reply), which must be the one named. */
    static Intent started(Activity from, String screen) {
        waitUntil(screen, () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen, next.getComponent().getClassName().replaceAll(".*\\.", ""));
        return next;
    }

    /** The web page that from opened: "title address option". */
    static String page(Activity from) {
        Intent web = started(from, "WebViewLoadActivity");
        return web.getStringExtra("tittle_name") + " " + web.getStringExtra("web_url") + " " + web.getStringExtra("option");
    }

    /** Asserts that from opened the stand-in's account page for the action under the title, as a Mine page. */
    static void assertAccountPage(Activity from, String title, String action) {
        String page = page(from);
        assertTrue(page, page.startsWith(title + " " + server.baseUrl() + "/h5/jialian?action=" + action + "&") && page.endsWith(" mine"));
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static String toastOf(Activity screen, int id) {
        return toastOf(screen.findViewById(id));
    }

    /** Waits for the toast (after an HTTP reply). */
    static void awaitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the button of the dialog shown last, which must show the text. */
    static void answer(String text, String button) {
        clickText(dialog(text), button);
    }

    /** The dialog shown last, which must show the text. */
    static View dialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        assertTrue(text, visibleTexts(dialog.getWindow().getDecorView()).contains(text));
        return dialog.getWindow().getDecorView();
    }
}
