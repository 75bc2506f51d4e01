/*
 * Checks recharging from Mine. ChargeActivity rejects an empty or zero amount with a toast and
 * starts nothing, while a valid amount opens the 充值 page in WebViewLoadActivity and finishes
 * itself. Marking that order paid on the test server and leaving the page makes Mine reload its
 * balance, and the deposit then appears in the records list. ChargeResultActivity is launched
 * directly, with and without a type extra, to see which layout it shows.
 */
package com.galderel.guis.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.ui.mine.activity.ChargeActivity;
import com.galderel.guis.ui.mine.activity.ChargeResultActivity;
import com.galderel.guis.ui.mine.activity.MoneyWaterActivity;
import com.galderel.guis.web.WebViewLoadActivity;

import org.junit.Test;

/** Recharge from Mine, and the recharge result screen that nothing opens. */
public class RechargeTest extends MoneyTestBase {

    @Test
    public void rechargeOpensTheDepositPageAndAPaidDepositRaisesTheBalance() {
        MainActivity main = member("13900140011");
        tap(main.findViewById(R.id.tv_recharge));
        ChargeActivity charge = next(main, ChargeActivity.class);
        // Each toastOf clears earlier toasts first, so the text read back is the toast this tap
        // made.
        assertEquals("请输入充值金额", toastOf(charge, R.id.et_charge_money, "", R.id.tv_charge));
        assertEquals("金额必须为正数", toastOf(charge, R.id.et_charge_money, "0", R.id.tv_charge));
        // Neither rejected amount started an activity.
        assertNull(shadowOf(charge).peekNextStartedActivity());

        ((EditText) charge.findViewById(R.id.et_charge_money)).setText("150");
        tap(charge.findViewById(R.id.tv_charge));
        WebViewLoadActivity page = next(charge, WebViewLoadActivity.class);
        assertEquals("充值", page.getIntent().getStringExtra("tittle_name"));
        // The charge screen finishes once the page starts, so leaving the page lands back on Mine.
        assertTrue(charge.isFinishing());
        // paid by the test's own call; leaving the page reloads Mine
        assertTrue(server.markPaid(orderId(page.getIntent())));
        // The new member has no balance, so the one 150-yuan deposit shows as 150.00.
        leave(page, main, "150.00");

        tap(main.findViewById(R.id.ll_detail));
        MoneyWaterActivity records = next(main, MoneyWaterActivity.class);
        View list = records.findViewById(R.id.normal_view);
        // The records list loads over HTTP, so the test waits for the amount before checking the
        // record's type.
        waitUntil("the deposit in the records", () -> visibleTexts(list).contains("¥ 150.00"));
        assertTrue(visibleTexts(list).contains("充值"));
    }

    @Test
    public void chargeResultShowsTheFailLayoutOfItsState() {
        // Without a type extra the screen shows its fail layout.
        ChargeResultActivity result = launch(ChargeResultActivity.class, new Intent());
        View screen = result.getWindow().getDecorView();
        assertTrue(visibleTexts(screen).contains("充值失败"));
        clickText(screen, "确定");
        // The 确定 on the fail layout leaves the activity running.
        assertFalse(result.isFinishing());
    }

    @Test
    public void chargeResultShowsTheSuccessLayoutWhenStartedWithSuccess() {
        // A type extra of 1 selects the success layout, and the fail text is then absent.
        ChargeResultActivity result = launch(ChargeResultActivity.class, new Intent().putExtra("type", 1));
        View screen = result.getWindow().getDecorView();
        assertTrue(visibleTexts(screen).contains("充值成功"));
        assertFalse(visibleTexts(screen).contains("充值失败"));
    }
}
