/*
 * Drives a first launch through the app's own views and Robolectric's record of started intents.
 * It pages through the guide and taps the last page into MainActivity, then waits for Home's
 * content to arrive. It checks that two bottom tabs send a logged-out user to login, then
 * relaunches the guide.
 */
package com.galderel.guis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galderel.guis.ui.login.LoginActivity;

import java.util.List;

import org.junit.Test;

/**
 * The start, as README's start command runs it: the launcher's guide pages, a tap on the last opens Home,
 * which loads from the backend stand-in; the logged-in tabs send a logged-out user to LoginActivity; a later
 * launch goes straight to Home.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void guideLeadsToHomeWhichLoadsFromTheServer() {
        GuideActivity guide = launch(GuideActivity.class, new Intent(Intent.ACTION_MAIN));
        ViewPager pager = guide.findViewById(R.id.guide_banner2);
        assertEquals(3, pager.getAdapter().getCount());
        View page = null;
        for (int i = 0; i < 3; i++) {
            // Jumping without smooth scrolling and then idling the main looper lets the pager lay
            // the page out, so shownPage can match it by scroll offset.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            page = shownPage(pager);
            System.out.println("Guide page " + (i + 1) + ": " + visibleTexts(page));
        }
        page.performClick();

        MainActivity main = follow(guide, MainActivity.class);
        // Replies arrive off the main thread, so this polls until both the news headline and a
        // banner image address appear, and fails after 15 seconds.
        waitUntil("news, notice and banners", () -> {
            String shown = visibleTexts(main.findViewById(R.id.fl_content)).toString();
            return shown.contains("硅砂市场一季度走势平稳") && shown.contains("/img/banner");
        });
        List<String> home = visibleTexts(main.getWindow().getDecorView());
        System.out.println("Home: " + home);
        assertTrue(home.contains("关于系统升级维护的公告"));

        for (String tab : new String[] {"采购", "我的"}) {
            clickText(main.findViewById(R.id.view_bottom), tab);
            // getNextStartedActivity consumes the intent, so each tab's check sees only the login
            // screen that tab started.
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        }
        GuideActivity again = launch(GuideActivity.class, new Intent(Intent.ACTION_MAIN));
        // On this later launch the guide finishes at once, and follow checks that it started
        // MainActivity.
        assertTrue(again.isFinishing());
        follow(again, MainActivity.class);
    }

    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset; if
            // no child matches, the test fails.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }
}
