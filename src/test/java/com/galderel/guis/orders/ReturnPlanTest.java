package com.galderel.guis.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.app.AppConfig;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.ui.mine.activity.OffPlanActivity;
import com.galderel.guis.ui.mine.activity.OffPlanActivity2;

import org.junit.Test;

/** The return plan, as Mine's 待收 opens it, and the older screen that nothing opens. */
public class ReturnPlanTest extends OrdersTestBase {

    private static final String CALENDAR = "https://www.portal.example/app/calender.html";

    @Test
    public void waitingPlansPageAndSettleIntoReceived() {
        MainActivity main = member("13900150001");
        buyPaid(10);
        assertTrue(server.markPaid(buy("102", 100000, "T1")));
        clickText(main.findViewById(R.id.view_bottom), "我的");
        waitUntil("Mine", () -> MyApplication.getInstance().memberInfo.getIsRealName() == 1);
        tap(main.findViewById(R.id.ll_money_wait));
        OffPlanActivity2 plan = follow(main, OffPlanActivity2.class);

        // the waiting tab: its totals, and page 1 of the plans (soonest due first), which later pages add to and a
        // pull replaces
        assertEquals(View.VISIBLE, plan.findViewById(R.id.ll_wait).getVisibility());
        assertEquals(View.GONE, plan.findViewById(R.id.ll_already).getVisibility());
        View waiting = plan.getSupportFragmentManager().findFragmentByTag("waitReturnMoneyCalendarFragment").getView();
        RecyclerView waitList = waiting.findViewById(R.id.normal_view);
        waitUntil("waiting plans", () -> rows(waitList) == 10);
        assertEquals("11042.00", text(plan, R.id.tv_total_wait));
        assertEquals("11000.00", text(plan, R.id.tv_benjin_wait));
        assertEquals("42.00", text(plan, R.id.tv_zhangdie_wait));
        String first = shown(row(waitList, 0));
        assertTrue(first, first.contains("石英砂") && first.contains("30天后核销") && first.contains("1000.00元")
                && first.contains("30天") && first.contains("3.60%") && first.contains("1003.00元"));
        loadMore(waitList, 11);
        assertTrue(shown(row(waitList, 10)).contains("90天后核销"));
        // the pull also has Mine reload the member: waited for, so that reply cannot land after the next one
        MemberInfo before = MyApplication.getInstance().memberInfo;
        pull(waiting.findViewById(R.id.refreshLayout), waitList);
        waitUntil("page 1 again", () -> rows(waitList) == 10 && MyApplication.getInstance().memberInfo != before);

        // the days pass: a pull settles them; Mine (told by the pull) reloads the member, and the totals follow
        server.makePlansDue("13900150001");
        pull(waiting.findViewById(R.id.refreshLayout), waitList);
        waitUntil("no waiting plans", () -> waiting.findViewById(R.id.data_error_group).isShown());
        waitUntil("settled", () -> text(plan, R.id.tv_total_already).equals("11042.00"));
        assertEquals("0.00", text(plan, R.id.tv_total_wait));

        // the received tab, first shown now: the settled plans, last settled first, more at the end
        tap(plan.findViewById(R.id.rl3));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.ll_already).getVisibility());
        View received = plan.getSupportFragmentManager().findFragmentByTag("alreadyReturnMoneyFragment").getView();
        RecyclerView receivedList = received.findViewById(R.id.normal_view);
        waitUntil("received plans", () -> rows(receivedList) == 10);
        String last = shown(row(receivedList, 0));
        assertTrue(last, last.contains("已核销") && last.contains("90天") && last.contains("1012.00元"));
        loadMore(receivedList, 11);
        assertEquals("11000.00", text(plan, R.id.tv_benjin_already));

        // the calendar tab: the web page, with the session cookie for its host
        tap(plan.findViewById(R.id.rl1));
        assertEquals(View.GONE, plan.findViewById(R.id.ll_already).getVisibility());
        View calendar = plan.getSupportFragmentManager().findFragmentByTag("waitReturnMoneyFragment").getView();
        assertTrue(calendar.isShown() && !received.isShown());
        WebView web = (WebView) ((FrameLayout) calendar.findViewById(R.id.web_layout)).getChildAt(0);
        assertEquals(CALENDAR, shadowOf(web).getLastLoadedUrl());
        String session = MyApplication.getInstance().getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE)
                .getString(AppConfig.webCacheName, "");
        assertTrue(!session.isEmpty() && CookieManager.getInstance().getCookie(CALENDAR).contains(session));
    }

    @Test
    public void otherIndexesAndTheOlderScreenNothingOpens() {
        member("13900150002");
        buyPaid(1);
        // Mine's 已收 passes index 2, its 核销计划 none (the calendar)
        OffPlanActivity2 received = launch(OffPlanActivity2.class, new Intent().putExtra("index", 2));
        assertTrue(received.findViewById(R.id.ll_already).isShown() && !received.findViewById(R.id.ll_wait).isShown());
        assertTrue(received.getSupportFragmentManager().findFragmentByTag("alreadyReturnMoneyFragment").getView().isShown());
        OffPlanActivity2 calendar = launch(OffPlanActivity2.class, new Intent());
        assertTrue(calendar.getSupportFragmentManager().findFragmentByTag("waitReturnMoneyFragment").getView().isShown());
        assertTrue(!calendar.findViewById(R.id.ll_wait).isShown() && !calendar.findViewById(R.id.ll_already).isShown());

        // the older screen opens on the calendar; its tab titles switch the pages and the totals
        OffPlanActivity plan = launch(OffPlanActivity.class, new Intent());
        View root = plan.getWindow().getDecorView();
        assertEquals(View.GONE, plan.findViewById(R.id.ll_wait).getVisibility());
        clickText(plan.findViewById(R.id.slb_choose), "待核销");
        assertEquals(View.VISIBLE, plan.findViewById(R.id.ll_wait).getVisibility());
        waitUntil("waiting plan", () -> shown(root).contains("30天后核销"));
        assertEquals("1003.00元", text(plan, R.id.tv_total_wait));
        clickText(plan.findViewById(R.id.slb_choose), "已核销");
        assertEquals(View.VISIBLE, plan.findViewById(R.id.ll_already).getVisibility());
        assertEquals("0.00元", text(plan, R.id.tv_total_already));
    }

    @Test
    public void theOlderScreenOpensBeforeAnyMemberIsLoaded() {
        member("13900150007");
        MyApplication.getInstance().memberInfo = null;
        OffPlanActivity plan = launch(OffPlanActivity.class, new Intent());
        waitUntil("the loaded totals", () -> text(plan, R.id.tv_total_wait).equals("0.00元"));
    }
}
