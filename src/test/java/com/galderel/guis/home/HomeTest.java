/*
 * Four tests on MainActivity's Home tab: its news, notice ticker and stored params; the newcomer
 * steps as the member logs in and gains a real name; the notifications-off tip; and what each
 * banner does logged out and logged in. Each test starts from home(), which waits until the news
 * rows and banners have loaded, and reads started activities from the Robolectric shadow of
 * MainActivity. clickBanner and pull supply the two gestures that a findViewById on a known view
 * followed by performClick cannot reach.
 */
package com.galderel.guis.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.ui.login.RegisterActivity;
import com.galderel.guis.ui.mine.activity.VerifiedActivity;
import com.galderel.guis.ui.select.SelectFragment;
import com.galderel.guis.utils.AppPrefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home and its banner taps, on MainActivity's Home tab against the backend stand-in. */
public class HomeTest extends HomeTestBase {

    @Test
    public void homeShowsNewsNoticesAndParamsAndItsRowsOpenTheirPages() {
        MainActivity main = home();
        LinearLayout news = main.findViewById(R.id.ll_home_news_layout);
        // Child 2 is the third news row; home() guarantees exactly three.
        assertTrue(visibleTexts(news.getChildAt(2)).contains("仓储物流新规实施"));
        // The params reply is kept in preferences as one string under "param", so a substring
        // check is enough.
        assertTrue(AppPrefs.getPrefs().getString("param", "").contains("核销回款"));

        TextSwitcher ticker = main.findViewById(R.id.tv_notice_text);
        assertEquals("关于系统升级维护的公告", shown(ticker));
        // Advances the main looper's clock by 5 s so the ticker's timed switch to the next notice
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("关于提现到账时间的公告", shown(ticker));
        ticker.performClick();
        // A tap opens the notice currently shown, without the session cookie.
        assertWebPage(main, "公告", "https://www.portal.example/webview/index.html#/articledetail?id=7", false);

        news.getChildAt(1).findViewById(R.id.ll_news_layout).performClick();
        assertWebPage(main, "行业资讯", "https://www.app-site.example/webview/index.html#/articledetail?id=2", false);

        // Logged out only the register step reacts.
        shadowOf(main).clearNextStartedActivities();
        // Logged out, the real-name and order steps start nothing, as the null after both taps
        // checks.
        clickText(main.findViewById(R.id.fl_content), "去认证");
        clickText(main.findViewById(R.id.fl_content), "去下单");
        assertNull(shadowOf(main).getNextStartedActivity());
        clickText(main.findViewById(R.id.fl_content), "去注册");
        assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newcomerStepsFollowTheMemberThroughLoginRefreshAndRealName() {
        MainActivity main = home();
        logInFrom(main, "13900110001");
        // The login posts RefreshHomeData (Home reloads) and JumpNavigation(2) (the Mine tab).
        waitUntil("home shows the member", () -> "已注册".equals(label(main, R.id.tv_newer_registe)));
        // Back to Home, because the login also jumped to the Mine tab.
        clickText(main.findViewById(R.id.view_bottom), "首页");
        shadowOf(main).clearNextStartedActivities();
        clickText(main.findViewById(R.id.fl_content), "已注册");
        // A finished step no longer opens its screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        clickText(main.findViewById(R.id.fl_content), "去认证");
        assertEquals(VerifiedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        server.setRealName("13900110001", "张三", "11010519491231002X");
        // Only a pull-to-refresh makes Home fetch the member again and see the real name set on
        // the server.
        pull(main.findViewById(R.id.refreshLayout));
        waitUntil("real name step done", () -> "已认证".equals(label(main, R.id.tv_newer_real)));
        clickText(main.findViewById(R.id.fl_content), "去下单");
        // Tab 1 is the Select tab; the loop checks that its fragment is not hidden.
        assertEquals(1, MyApplication.getInstance().shownTab);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectFragment) {
                assertFalse("Select tab shown", f.isHidden());
            }
        }
    }

    @Test
    public void notificationsOffTipOpensTheSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Disabled before launch so Home's start-up check finds notifications off and shows the
        // tip.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = home();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(visibleTexts(tip.getWindow().getDecorView()).contains("检测到您的通知未开启,点击并确定开启通知,有助于您更好的接收系统消息"));
        clickText(tip.getWindow().getDecorView(), "确定");
        assertFalse(tip.isShowing());
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The settings screen is opened for this app's own package.
        assertEquals("com.galderel.guis", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void bannerTapsOpenLoginOrTheirPage() {
        MainActivity main = home();
        // Banner links are built on the server's base URL, so the expected URLs are built on it
        // too.
        String base = server.baseUrl();
        clickBanner(main, "banner-notice");
        // Logged out, the notice banner asks for login first, while the news banner opens its page
        // directly.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickBanner(main, "banner-news");
        assertWebPage(main, "行业资讯", base + "/h5/article?id=1", false);

        logInFrom(main, "13900110002");
        clickBanner(main, "banner-notice");
        // Logged in, the same banner opens the notice page, this time with the session cookie.
        assertWebPage(main, "会员公告", base + "/h5/article?id=7", true);
    }

    private static String shown(TextSwitcher ticker) {
        // The switcher's current view is the TextView shown now; the other child holds the
        // incoming text.
        return ((TextView) ticker.getCurrentView()).getText().toString();
    }

    private static String label(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps a page of the banner pager that shows the named picture. */
    private static void clickBanner(Activity main, String picture) {
        ViewPager pager = main.findViewById(R.id.vp_banner);
        // Only the pager's attached children are searched; a banner that is not laid out is
        // reported by name.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (visibleTexts(pager.getChildAt(i)).toString().contains(picture)) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no banner " + picture);
    }

    /** A finger pulling the refresh layout down. */
    private static void pull(View layout) {
        // All three events share one time, so the layout sees the pull as a single instant
        // gesture.
        long t = SystemClock.uptimeMillis();
        // Distances are in dp: at density 2 the finger goes down at 20 px and moves and lifts at
        // 200 px, a pull of 180 px.
        float y = 10 * layout.getResources().getDisplayMetrics().density;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, 50, action == MotionEvent.ACTION_DOWN ? y : y * 10, 0);
            layout.dispatchTouchEvent(e);
            // Returns the event to MotionEvent's pool once it has been dispatched.
            e.recycle();
        }
    }
}
