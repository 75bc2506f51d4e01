package com.galderel.guis.orders;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galderel.guis.AppTestBase;
import com.galderel.guis.MainActivity;
import com.galderel.guis.app.MyApplication;

/** Helpers for the order tests: a member who may buy, purchases made through the app's API, pulls and pages. */
abstract class OrdersTestBase extends AppTestBase {

    /** Logs in; the stand-in gives the member a real name, which buying needs. */
    static MainActivity member(String phone) {
        MainActivity main = logIn(phone, "abc12345");
        server.setRealName(phone, "张三", "11010519491231002X");
        return main;
    }

    /** POST /purchase as the buy screen's presenter sends it (amount in fen); answers the new order's id. */
    static long buy(String configId, long fen, String payType) {
        return Long.parseLong(MyApplication.getAppComponent().getApi().purchase(configId, fen, payType)
                .blockingFirst().getData());
    }

    /** Buys 1000 yuan of 石英砂 for 30 days, n times, each paid by the test's own call. */
    static void buyPaid(int n) {
        for (int i = 0; i < n; i++) {
            assertTrue(server.markPaid(buy("101", 100000, "T1")));
        }
    }

    static String shown(View root) {
        return visibleTexts(root).toString();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The list's row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end, which asks the refresh layout for more; waits for the rows. */
    static void loadMore(RecyclerView list, int expected) {
        list.scrollBy(0, 100000);
        waitUntil(expected + " rows", () -> rows(list) == expected);
    }

    /** Scrolls the list (if any) back to its top and pulls the refresh layout down. */
    static void pull(View layout, RecyclerView list) {
        if (list != null) {
            list.scrollBy(0, -100000);
        }
        pullDown(layout);
    }
}
