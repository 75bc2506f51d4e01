/*
 * Checks the valid coupon list and the used or expired list that its bottom bar opens. Coupons are
 * granted on the server, and then the first page, the later pages and the pull that brings back
 * page 1 are compared by row count and by the texts of single rows. Each list closes when the
 * local "purchase_success" broadcast arrives.
 */
package com.galderel.guis.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galderel.guis.R;
import com.galderel.guis.ui.mine.activity.GiftListActivity;
import com.galderel.guis.ui.mine.activity.GiftListInvalidActivity;
import com.galderel.guis.utils.LocalBroadcastHelper;

import java.time.LocalDate;

import org.junit.Test;

/** The valid coupons and, from the bottom bar, the used or expired ones. */
public class CouponsTest extends OrdersTestBase {

    @Test
    public void validAndInvalidCouponsPage() {
        // The member is given a real name as well, which the base class's helper does for any
        // buying test.
        member("13900150005");
        for (int i = 0; i < 10; i++) {
            server.grantCoupons("13900150005");
        }
        // each grant: two coupons valid from today, one already expired
        GiftListActivity valid = launch(GiftListActivity.class, new Intent());
        RecyclerView list = valid.findViewById(R.id.normal_view);
        // The first page holds 10 coupons.
        waitUntil("coupons", () -> rows(list) == 10);
        // Dates are shown with dots: for 2024-04-01 the row shows 2024.04.01, and the end date is
        // 30 days later in the same form.
        String from = LocalDate.now().toString().replace('-', '.');
        assertEquals("[50.0, 新人采购券, 采购金额10000元及以上可用, 适用于核销期限30天, " + from + "-"
                + LocalDate.now().plusDays(30).toString().replace('-', '.') + ", [image gift_right_yes]]",
                shown(row(list, 0)));
        assertTrue(shown(row(list, 1)).contains("长期采购券"));
        loadMore(list, 20);
        // The second scroll brings the list to 22 rows.
        loadMore(list, 22);
        pull(valid.findViewById(R.id.refreshLayout), list);
        waitUntil("page 1 again", () -> rows(list) == 10);

        tap(valid.findViewById(R.id.ll_gift_bottom));
        GiftListInvalidActivity invalid = follow(valid, GiftListInvalidActivity.class);
        RecyclerView invalidList = invalid.findViewById(R.id.normal_view);
        waitUntil("invalid coupons", () -> rows(invalidList) == 10);
        // The invalid list hides the bottom bar that the valid list uses to open it.
        assertEquals(View.GONE, invalid.findViewById(R.id.ll_gift_bottom).getVisibility());
        String expired = shown(row(invalidList, 0));
        // The row's text is the assertion message, so a failure shows it.
        assertTrue(expired, expired.startsWith("[10.0, 限时体验券, ") && expired.endsWith("[image gift_right_no]]"));
        // One more row comes after the first page of the invalid list.
        loadMore(invalidList, 11);

        // a purchase made meanwhile closes both lists
        LocalBroadcastHelper.getInstance(invalid).sendBroadcast("purchase_success");
        // The broadcast must close the list it was sent from and the one below it.
        waitUntil("both closed", () -> valid.isFinishing() && invalid.isFinishing());
    }
}
