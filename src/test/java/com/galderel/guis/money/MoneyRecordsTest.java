/*
 * Checks the 资金流水 list reached from Mine. Records come ten to a page with the newest at the top,
 * scrolling to the end loads the next page, and a pull reloads from the first page. A member with
 * no records sees the empty view instead. Deposits are made through ChargeActivity and marked paid
 * on the test server by order id, and an unpaid one stays out of the list until it is paid.
 */
package com.galderel.guis.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.ui.mine.activity.ChargeActivity;
import com.galderel.guis.ui.mine.activity.MoneyWaterActivity;

import org.junit.Test;

/** 资金流水 from Mine, ten records a page, newest first, named by the type parameters. */
public class MoneyRecordsTest extends MoneyTestBase {

    @Test
    public void firstPageRefreshAndLoadMore() {
        MainActivity main = member("13900140031");
        // eleven deposits paid, the twelfth left open (recharging as RechargeTest does from Mine)
        Intent unpaid = null;
        // Twelve deposits of 1 to 12 yuan. The short-circuit skips markPaid when yuan is 12, so
        // only eleven are paid and the list starts with eleven records.
        for (int yuan = 1; yuan <= 12; yuan++) {
            ChargeActivity charge = launch(ChargeActivity.class, new Intent());
            ((EditText) charge.findViewById(R.id.et_charge_money)).setText(String.valueOf(yuan));
            tap(charge.findViewById(R.id.tv_charge));
            // The charge screen starts the deposit page only after its HTTP reply, hence the wait.
            waitUntil("deposit page", () -> shadowOf(charge).peekNextStartedActivity() != null);
            unpaid = shadowOf(charge).getNextStartedActivity();
            assertTrue(yuan == 12 || server.markPaid(orderId(unpaid)));
        }

        tap(main.findViewById(R.id.ll_detail));
        MoneyWaterActivity records = next(main, MoneyWaterActivity.class);
        RecyclerView list = records.findViewById(R.id.normal_view);
        // The first page holds 10 of the 11 paid records.
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        // Newest first: the top row is the 11-yuan deposit, the last one paid.
        assertEquals("[充值, ¥ 11.00]", visibleTexts(list.getChildAt(0)).subList(0, 2).toString());
        // Scrolling far past the end loads the next page, which holds the one remaining record,
        // giving 11 items.
        list.scrollBy(0, 100000);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000);
        // The oldest deposit, 1 yuan, is now shown at the bottom.
        assertTrue(visibleTexts(list).contains("¥ 1.00"));

        // paid while the list is open: a pull shows it first
        assertTrue(server.markPaid(orderId(unpaid)));
        list.scrollBy(0, -100000);
        // A pull reloads only the first page, so the count drops from 11 back to 10 and the newly
        // paid 12-yuan deposit is now at the top.
        pullDown(records.findViewById(R.id.refreshLayout));
        waitUntil("refreshed", () -> list.getAdapter().getItemCount() == 10
                && visibleTexts(list.getChildAt(0)).contains("¥ 12.00"));
    }

    @Test
    public void noRecordsShowTheEmptyView() {
        MainActivity main = member("13900140032");
        tap(main.findViewById(R.id.ll_detail));
        MoneyWaterActivity records = next(main, MoneyWaterActivity.class);
        // With no records the error group shows, while the list is left INVISIBLE rather than
        // GONE.
        waitUntil("empty view", () -> records.findViewById(R.id.data_error_group).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(records.getWindow().getDecorView()).contains("暂无数据"));
        assertEquals(View.INVISIBLE, records.findViewById(R.id.normal_view).getVisibility());
    }
}
