/*
 * Checks the bank-card list reached from Mine's 开户绑卡 row. Cards bound on the test server before
 * the list opens are shown with masked numbers and the reserved phone. The add row and a
 * long-press unbind each start WebViewLoadActivity with a title and a URL naming the action. A
 * pull-to-refresh then picks up a card bound after the list was loaded.
 */
package com.galderel.guis.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.ui.mine.activity.BankListActivity;
import com.galderel.guis.web.WebViewLoadActivity;

import java.util.List;

import org.junit.Test;

/** The member's cards from Mine's 开户绑卡; adding and unbinding open the stand-in's bank pages. */
public class BankCardsTest extends MoneyTestBase {

    @Test
    public void cardsComeFromTheServerAndTheirBankPagesOpen() {
        String phone = "13900140001";
        MainActivity main = member(phone);
        server.bindCard(phone, "中国工商银行", "6222020000001234", phone);
        // bindCard returns the new card's id; only the second one is kept, because the unbind URL
        // is checked against it.
        long second = server.bindCard(phone, "中国农业银行", "6222020000002345", phone);
        tap(main.findViewById(R.id.ll_card));
        BankListActivity banks = next(main, BankListActivity.class);
        RecyclerView list = banks.findViewById(R.id.normal_view);
        // Waits for the last-bound card's bank name, so both cards have loaded before the texts
        // are read.
        waitUntil("cards", () -> visibleTexts(list).contains("中国农业银行"));
        List<String> shown = visibleTexts(list);
        // Each number shows only its last four digits after three masked groups, so the first
        // card's number ending in 1234 appears as **** **** **** 1234.
        assertTrue(shown.toString(), shown.contains("中国工商银行") && shown.contains("**** **** **** 1234")
                && shown.contains("银行预留手机号 " + phone) && shown.contains("**** **** **** 2345"));

        clickText(list, "+ 添加银行卡");
        Intent add = next(banks, WebViewLoadActivity.class).getIntent();
        assertEquals("添加银行卡", add.getStringExtra("tittle_name"));
        assertTrue(add.getStringExtra("web_url").contains("action=memberBankCardBind"));

        // Child 1 is the second card bound, so the unbind page must carry its id; the long press
        // opens a popup rather than a page.
        list.getChildAt(1).performLongClick();
        // Runs whatever the long click posted to the main looper, so the popup exists before
        // popup() reads the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = popup();
        assertTrue(pop.isShowing());
        clickText(pop.getContentView(), "解绑");
        assertFalse(pop.isShowing());
        Intent unbind = next(banks, WebViewLoadActivity.class).getIntent();
        assertEquals("解绑银行卡", unbind.getStringExtra("tittle_name"));
        assertTrue(unbind.getStringExtra("web_url").contains("action=memberBankCardUnbind&memberId="));
        assertTrue(unbind.getStringExtra("web_url").contains("&cardId=" + second + "&"));

        // the pages change nothing; a card the stand-in binds shows after a pull, the others stay
        server.bindCard(phone, "中国建设银行", "6222020000003456", phone);
        // Neither web page changed the cards, so after the pull the earlier cards are still listed
        // beside the new one.
        pullDown(banks.findViewById(R.id.refreshLayout));
        waitUntil("the new card", () -> visibleTexts(list).contains("中国建设银行"));
        assertTrue(visibleTexts(list).contains("中国农业银行"));
    }
}
