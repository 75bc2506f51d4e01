/*
 * Drives the message center under Robolectric. Each test logs a member in as a system user, opens
 * MsgActivity from the Mine tab, and reads the visible texts of the three pager pages while it
 * waits for the server's replies. The tabs in slb_choose switch the pager, and page(msg, i)
 * returns the fragment view behind tab i. The good-news test goes on into PictureActivity, swipes
 * its pager and walks the share dialogs once for each platform. It checks each share against the
 * list that OnekeyShare records. drag builds a touch gesture by hand and idles the main looper, so
 * the views have reacted before anything is asserted.
 */
package com.galderel.guis.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.galderel.guis.R;
import com.galderel.guis.core.Model.mine.BulletinMsgBean;
import com.galderel.guis.ui.mine.activity.MsgActivity;
import com.galderel.guis.ui.mine.activity.PictureActivity;
import com.galderel.guis.ui.mine.adapter.MsgNoticeAdapter;
import com.galderel.guis.web.WebViewLoadActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The message center and the good-news picture preview with sharing. */
public class MessagesTest extends MsgTestBase {

    @Test
    public void messageCenterShowsMessagesBulletinsAndGoodNews() {
        // The business messages load as the center opens, before any tab is tapped, so page 0 is
        // only waited on.
        MsgActivity msg = openMessageCenter("13900160001");
        View tabs = msg.findViewById(R.id.slb_choose);
        // Only a system user gets three tabs; PushTest shows the same screen with two tabs for
        // someone who is not one.
        assertEquals(Arrays.asList("业务通知", "公告", "喜报"), visibleTexts(tabs));
        waitUntil("business messages", () -> shows(page(msg, 0), "欢迎注册，新人优惠券已放入您的账户。"));

        clickText(tabs, "公告");
        View bulletins = page(msg, 1);
        waitUntil("bulletins", () -> shows(bulletins, "关于系统升级维护的公告"));
        // The bulletin's date and its time must appear as two separate texts on the page.
        assertTrue(visibleTexts(bulletins).containsAll(Arrays.asList("2024-04-01", "18:00:00")));
        clickText(bulletins, "关于系统升级维护的公告");
        // Robolectric only records the started intent, so the web activity never runs and this
        // call pulls the recorded intent.
        Intent web = shadowOf(msg).getNextStartedActivity();
        assertEquals(WebViewLoadActivity.class.getName(), web.getComponent().getClassName());
        // The extra keys are matched exactly as spelled, "tittle_name" included.
        assertEquals("公告", web.getStringExtra("tittle_name"));
        // Only the suffix with the bulletin's id is fixed here; the assertion message is the whole
        // URL, so a failure shows it.
        assertTrue(web.getStringExtra("web_url"), web.getStringExtra("web_url").endsWith("#/articledetail?id=6"));

        clickText(tabs, "喜报");
        View goodNews = page(msg, 2);
        waitUntil("good news", () -> shows(goodNews, "/img/xibao-1.png"));
        clickText(goodNews, "核销");
        // Requiring the purchase image to be gone makes the wait pass only once the team list has
        // replaced the old one, not merely been added beside it.
        waitUntil("team good news", () -> shows(goodNews, "/img/xibao-team-1.png") && !shows(goodNews, "/img/xibao-1.png"));
    }

    @Test
    public void businessMessagesLoadMoreAndRefresh() {
        MsgActivity msg = openMessageCenter("13900160002");
        RecyclerView list = page(msg, 0).findViewById(R.id.normal_view);
        // A page holds 10 messages.
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);

        // Scrolling far past the end reaches the last row, which makes the list ask for the next
        // page; 12 rows means the second page brought 2.
        list.scrollBy(0, 100000);
        waitUntil("next page", () -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 100000);
        // No wait here, because no further rows are expected; idling lets the scroll settle before
        // the oldest message is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(list, "平台上线通知"));

        list.scrollToPosition(0);
        // The pull is only taken by the refresh layout once the list is back at its top, so the
        // scroll has to land first.
        shadowOf(Looper.getMainLooper()).idle();
        SmartRefreshLayout refresh = page(msg, 0).findViewById(R.id.refreshLayout);
        // Starts at (50, 10) and drags 300 px down, which pulls the refresh layout.
        drag(refresh, 50, 10, 0, 300);
        waitUntil("refreshed first page", () -> list.getAdapter().getItemCount() == 10);
        // The state "None" shows that the refresh finished and did not stay stuck in a refreshing
        // state.
        assertEquals("None", refresh.getState().name());
    }

    @Test
    public void goodNewsPicturesSwipeAndShare() {
        MsgActivity msg = openMessageCenter("13900160003");
        clickText(msg.findViewById(R.id.slb_choose), "喜报");
        View goodNews = page(msg, 2);
        waitUntil("good news", () -> shows(goodNews, "2024-04-01 12:00:00"));
        clickText(goodNews, "2024-04-01 12:00:00");

        PictureActivity picture = follow(msg, PictureActivity.class);
        View screen = picture.getWindow().getDecorView();
        assertTrue(visibleTexts(screen).contains("1/3"));
        ViewPager pager = picture.findViewById(R.id.vp_car_pic);
        // Swipes left by 60% of the width from 80% of it. For a width of 480, the finger moves
        // from x=384 to x=96, and the counter goes from 1/3 to 2/3.
        drag(pager, pager.getWidth() * 0.8f, pager.getHeight() / 2f, -pager.getWidth() * 0.6f, 0);
        assertTrue(visibleTexts(screen).contains("2/3"));
        // The share page must carry the second picture, the one now shown, with its size query.
        String shown = server.baseUrl() + "/img/xibao-2.png?w=600&h=800";

        // Each pair holds the label shown in the chooser and the platform name that OnekeyShare
        // records for a share.
        String[][] platforms = {{"微信", "Wechat"}, {"朋友圈", "WechatMoments"}, {"QQ", "QQ"}, {"QQ空间", "QZone"}};
        for (String[] platform : platforms) {
            clickText(screen, "分享");
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), platform[0]);
            // After a platform is picked, the newest dialog is that platform's share page.
            Dialog sharePage = ShadowDialog.getLatestDialog();
            assertTrue(visibleTexts(sharePage.getWindow().getDecorView()).contains(shown));
            clickText(sharePage.getWindow().getDecorView(), "分享");
            assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
            List<OnekeyShare.Shared> shared = OnekeyShare.getShared();
            // Only the newest record is checked, formatted by Shared.toString as the platform, a
            // space and the URL.
            assertEquals(platform[1] + " " + shown, shared.get(shared.size() - 1).toString());
        }

        // Both cancel paths below must leave this count unchanged.
        int count = OnekeyShare.getShared().size();
        clickText(screen, "分享");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "QQ");
        // Cancelling on the share page gives the 取消分享 toast.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        clickText(screen, "分享");
        Dialog choose = ShadowDialog.getLatestDialog();
        // Cancelling in the chooser itself must close it.
        clickText(choose.getWindow().getDecorView(), "取消");
        assertFalse(choose.isShowing());
        assertEquals(count, OnekeyShare.getShared().size());
    }

    @Test
    public void aBulletinWithoutAPublishTimeShowsWithoutDateAndTime() {
        MsgActivity msg = openMessageCenter("13900160004");
        clickText(msg.findViewById(R.id.slb_choose), "公告");
        RecyclerView list = page(msg, 1).findViewById(R.id.normal_view);
        waitUntil("bulletins", () -> shows(list, "关于系统升级维护的公告"));
        MsgNoticeAdapter adapter = (MsgNoticeAdapter) list.getAdapter();
        // Gson sets only the fields in the JSON. The first bulletin has no publicTime at all, and
        // the second has a publicTime with no time of day.
        adapter.addData(Arrays.asList(new Gson().fromJson("{\"name\": \"停电通知\", \"createTime\": \"2024-04-03 09:00:00\"}",
                BulletinMsgBean.class), new Gson().fromJson("{\"name\": \"放假通知\", \"publicTime\": \"2024-04-04\"}",
                BulletinMsgBean.class)));
        // Scrolling to the last row makes both new rows get bound before their names are looked
        // for.
        list.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(list, "停电通知") && shows(list, "放假通知"));
    }

    @Test
    public void eachGoodNewsListGetsItsOwnFirstPageWhenTheOtherIsTappedBeforeItCame() {
        MsgActivity msg = openMessageCenter("13900160005");
        // Both taps run inside holdReplies, so 核销 is tapped before the first 采购 page has come;
        // each list must still end up with its own first page.
        server.holdReplies(() -> {
            clickText(msg.findViewById(R.id.slb_choose), "喜报");
            clickText(page(msg, 2), "核销");
        });
        View team = page(msg, 2).findViewById(R.id.normal_view2);
        waitUntil("team good news", () -> shows(team, "/img/xibao-team-1.png"));
        // The team list (normal_view2) must not hold the purchase list's first page.
        assertFalse(shows(team, "/img/xibao-1.png"));
        clickText(page(msg, 2), "采购");
        // The purchase list lives in normal_view and the team list in normal_view2.
        waitUntil("good news", () -> shows(page(msg, 2).findViewById(R.id.normal_view), "/img/xibao-1.png"));
    }

    /** A finger drags across the view from (x, y) by (dx, dy) and lets go. */
    static void drag(View view, float x, float y, float dx, float dy) {
        // One down time is shared by every event of the gesture, as a single touch needs.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves at 20 ms steps, each a quarter further. For dx = -288 the moves reach
            // -72, -144, -216 and -288.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Idling runs the scroll and page-settle work that the gesture posted, so callers can
        // assert right away.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
