package com.galderel.guis.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.widget.LinearLayout;

import com.galderel.guis.AppTestBase;
import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.web.WebViewLoadActivity;

/** What the Home tests share: a fresh start, Home loaded, a login that returns to the same Home. */
abstract class HomeTestBase extends AppTestBase {

    /** MainActivity on its Home tab, once Home shows its news and banners. */
    static MainActivity home() {
        MainActivity main = launch(MainActivity.class, new Intent());
        waitUntil("home data", () -> ((LinearLayout) main.findViewById(R.id.ll_home_news_layout)).getChildCount() == 3
                && visibleTexts(main.findViewById(R.id.vp_banner)).toString().contains("banner-notice"));
        return main;
    }

    /**
     * Logs a member in through LoginActivity; the login reopens MainActivity, which (singleTask) is the one
     * already running: it gets the intent.
     */
    static void logInFrom(MainActivity main, String phone) {
        server.addMember(phone, "abc12345", MyApplication.getInstance().deviceId);
        LoginActivity login = loginScreen(phone, "abc12345", new Intent().putExtra("from", "main"));
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        new Instrumentation().callActivityOnNewIntent(main, back);
    }

    static void assertWebPage(Activity from, String title, String url, boolean cookie) {
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewLoadActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("tittle_name"));
        assertEquals(url, web.getStringExtra("web_url"));
        assertEquals(cookie, web.getBooleanExtra("cookie", false));
    }
}
