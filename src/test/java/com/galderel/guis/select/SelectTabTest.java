package com.galderel.guis.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galderel.guis.AppTestBase;
import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.ui.mine.activity.VerifiedActivity;
import com.galderel.guis.ui.select.SelectFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Select tab's product cards, the tabs that follow the shown card, pull-to-refresh and the detail gates. */
public class SelectTabTest extends AppTestBase {

    @Test
    public void cardsShowTheProductsAndTheTabsFollowTheShownCard() {
        MainActivity main = member("13900120001", true, 0);
        View select = selectTab(main);
        RecyclerView cards = select.findViewById(R.id.recyclerView);
        List<String> first = visibleTexts(cards.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(first.toString(), first.toString().matches(".*石英砂, ¥500/吨, 剩余可购买: \\d+元\n\\(\\d+\\.\\d\\d吨\\), .*"));

        // a tab tap marks the tab and brings its card to the centre; the disabled product only toasts
        clickText(select, "玻璃用砂");
        settle();
        assertMarked(select, 2);
        cards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_select_detail).performClick();
        settle();
        assertEquals("即将开放,敬请期待!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // scrolling the cards moves the mark to the card that settles in the centre
        cards.smoothScrollToPosition(1);
        settle();
        assertMarked(select, 1);

        // a pull reloads the products and the spinner stops when they arrive
        SwipeRefreshLayout refresh = select.findViewById(R.id.mSwipeRefresh);
        pull(refresh);
        assertTrue(refresh.isRefreshing());
        waitUntil("reload", () -> !refresh.isRefreshing());
    }

    @Test
    public void detailSendsAMemberWithoutRealNameToVerify() {
        MainActivity main = logIn("13900120002", "abc12345");
        firstDetailButton(selectTab(main)).performClick();
        settle();
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(VerifiedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailIsRefusedToAChannelMember() {
        MainActivity main = member("13900120003", true, 1);
        firstDetailButton(selectTab(main)).performClick();
        settle();
        assertEquals("您还不是代理商", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Logs in, as AppTestBase.logIn does, a member whose real name and channel flag the server knows from the start. */
    static MainActivity member(String phone, boolean realName, int channel) {
        server.addMember(phone, "abc12345", MyApplication.getInstance().deviceId);
        if (realName) {
            server.setRealName(phone, "张三", "11010519491231002X");
        }
        server.setChannel(phone, channel);
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText("abc12345");
        login.findViewById(R.id.tv_login).performClick();
        waitUntil("login", () -> MyApplication.getInstance().memberInfo != null && phone.equals(MyApplication.getInstance().memberInfo.getPhone()));
        return follow(login, MainActivity.class);
    }

    static View firstDetailButton(View select) {
        return ((RecyclerView) select.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.item_select_detail);
    }

    /** Opens the Select tab and waits for the three product cards. */
    static View selectTab(MainActivity main) {
        clickText(main.findViewById(R.id.view_bottom), "采购");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectFragment) {
                View select = f.getView();
                waitUntil("products", () -> ((TextView) select.findViewById(R.id.tv_select_tab3)).getText().toString().equals("玻璃用砂"));
                settle();
                while (shadowOf(main).getNextStartedActivity() != null) {
                    // what the main screen started (permission requests) is not the tab's doing
                }
                return select;
            }
        }
        throw new AssertionError("no SelectFragment");
    }

    /** Lets animations and scrolling run for a second of the main looper's clock. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void assertMarked(View select, int index) {
        int[] tabs = {R.id.tv_select_tab1, R.id.tv_select_tab2, R.id.tv_select_tab3};
        for (int i = 0; i < 3; i++) {
            TextView tab = select.findViewById(tabs[i]);
            assertEquals("tab " + i, i == index ? Color.parseColor("#373b5e") : Color.parseColor("#999999"), tab.getCurrentTextColor());
        }
    }

    private static void pull(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, 610, 0));
        // The spinner's move to its place ends in a drawing pass (the support library's CircleImageView
        // hears onAnimationEnd from View.draw), which Robolectric's legacy graphics never run: end it as drawing would.
        settle();
        try {
            Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            circle.setAccessible(true);
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(circle.get(layout));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
