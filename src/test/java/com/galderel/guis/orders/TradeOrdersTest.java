/*
 * Drives the trade-order list and the order detail screen through Robolectric against the test
 * server from OrdersTestBase, whose helpers create members and orders and wait for the
 * asynchronous screens. The first test takes one member from a full list page into the detail of
 * the newest, still unpaid order. There it checks the fields, the remark popup's checks, the help
 * call and a confirmed cancel, then goes back to a reloaded list. The second starts from empty
 * lists. It has the server mark an order paid behind its open detail, so a cancel is refused and a
 * pull shows the new state.
 */
package com.galderel.guis.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galderel.guis.R;
import com.galderel.guis.ui.mine.activity.BusinessOrderActivity;
import com.galderel.guis.ui.mine.activity.BusinessOrderDetailActivity;
import com.galderel.guis.ui.mine.activity.PurchaseRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The trade orders and an order's detail (all but paying, which PurchaseTest tests). */
public class TradeOrdersTest extends OrdersTestBase {

    /**
     * Matches a whole time string: a four-digit year, then two-digit month, day, hour, minute and
     * second, joined by dashes, a space and colons.
     */
    private static final String TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";

    @Test
    public void ordersPageAndTheDetailRemarksHelpsCancelsAndGoesBack() {
        member("13900150004");
        // The ten orders from buyPaid and the open one below make eleven. The first page shows
        // ten, newest first, and loadMore(list, 11) expects the eleventh.
        buyPaid(10);
        // The amount is in hundredths: 100000 is shown as ¥ 1000.00 both in the row and in the
        // detail.
        long open = buy("101", 100000, "T1");
        BusinessOrderActivity orders = launch(BusinessOrderActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.normal_view);
        waitUntil("orders", () -> rows(list) == 10);
        assertTrue(shown(row(list, 0)).matches("\\[采购, 进行中, 石英砂, 订单号：, " + open + ", 创建时间：, " + TIME + ", ¥ 1000.00]"));
        // Order numbers count up, so the order made just before the open one is open - 1 and sits
        // in the second row.
        assertTrue(shown(row(list, 1)).startsWith("[采购, 已完成, 石英砂, 订单号：, " + (open - 1) + ", "));
        loadMore(list, 11);
        pull(orders.findViewById(R.id.refreshLayout), list);
        // A pull reloads from page 1 only, so the eleventh row loaded above is dropped again.
        waitUntil("page 1 again", () -> rows(list) == 10);

        // the open order: type, amount, times, bank and the pay countdown
        tap(row(list, 0));
        BusinessOrderDetailActivity detail = follow(orders, BusinessOrderDetailActivity.class);
        // The countdown appears only while the order is unpaid. The detail loads asynchronously,
        // so the wait comes before any field is read.
        waitUntil("countdown", () -> text(detail, R.id.tv_status).matches("进行中,剩余支付时间 \\d+分\\d+秒"));
        assertEquals("采购", text(detail, R.id.tv_order_type));
        assertEquals("¥ 1000.00", text(detail, R.id.tv_money));
        assertEquals(String.valueOf(open), text(detail, R.id.tv_order_num));
        assertTrue(text(detail, R.id.tv_order_create_time).matches(TIME));
        assertEquals("中国农业银行卡", text(detail, R.id.tv_order_pay_bank));
        // While unpaid, the finish-time row is hidden and the option bar with 取消 is shown. The
        // close below turns both around.
        assertFalse(detail.findViewById(R.id.rl_finish_time).isShown());
        assertTrue(detail.findViewById(R.id.ll_order_option).isShown());

        // 备注: an empty or emoji remark is refused with a toast; a plain one is saved and shown
        tap(detail.findViewById(R.id.rl_add_notice));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText remark = popup.getContentView().findViewById(R.id.et_remark);
        // Whitespace alone counts as empty.
        remark.setText("  ");
        tap(popup.getContentView().findViewById(R.id.rl_ok));
        assertEquals("备注不能为空!", ShadowToast.getTextOfLatestToast());
        remark.setText("尽快发货😀");
        tap(popup.getContentView().findViewById(R.id.rl_ok));
        assertEquals("备注不能含有特殊符号!", ShadowToast.getTextOfLatestToast());
        // A refused remark keeps the popup open, so the same EditText can be reused for the next
        // try.
        assertTrue(popup.isShowing());
        // The padding is trimmed: " 尽快发货 " is saved and shown as "尽快发货".
        remark.setText(" 尽快发货 ");
        tap(popup.getContentView().findViewById(R.id.rl_ok));
        assertFalse(popup.isShowing());
        waitUntil("remark", () -> text(detail, R.id.tv_notice).equals("尽快发货"));
        // Once a remark exists, its label reads 修改.
        assertEquals("修改", text(detail, R.id.tv_order_notice));

        // 帮助: confirmed, it dials the service number
        tap(detail.findViewById(R.id.rl_order_help));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(shown(help.getWindow().getDecorView()).contains("确定拨打客服电话400-555-0199？"));
        clickText(help.getWindow().getDecorView(), "确定");
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // Action and data are compared as one string, so a failure shows both.
        assertEquals(Intent.ACTION_DIAL + " tel:400-555-0199", dial.getAction() + " " + dial.getData());

        // 取消: confirmed, the stand-in closes the order; the list, told of it, reloads
        tap(detail.findViewById(R.id.tv_cancel_order));
        Dialog cancel = ShadowDialog.getLatestDialog();
        assertTrue(shown(cancel.getWindow().getDecorView()).contains("是否取消订单?"));
        clickText(cancel.getWindow().getDecorView(), "是");
        waitUntil("closed", () -> text(detail, R.id.tv_status).equals("已关闭"));
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.findViewById(R.id.ll_order_option).isShown());
        assertTrue(detail.findViewById(R.id.rl_finish_time).isShown());
        // The list screen under the detail reloads without the test touching it.
        waitUntil("closed in the list", () -> shown(row(list, 0)).startsWith("[采购, 已关闭, "));

        // back: the list reloads, so an order made meanwhile shows
        long next = buy("201", 200000, "T6");
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
        waitUntil("new order listed", () -> shown(row(list, 0)).contains("订单号：, " + next + ","));
    }

    @Test
    public void emptyListsAndACancelTheStandInRefuses() {
        member("13900150006");
        BusinessOrderActivity orders = launch(BusinessOrderActivity.class, new Intent());
        // data_error_group is the view shown when a list has nothing to show.
        waitUntil("no orders", () -> orders.findViewById(R.id.data_error_group).isShown());
        PurchaseRecordActivity records = launch(PurchaseRecordActivity.class, new Intent());
        waitUntil("no records", () -> records.findViewById(R.id.data_error_group).isShown());

        // the order is paid on the bank's page while its detail shows: 取消 gets the stand-in's refusal, a pull the new state
        long open = buy("101", 100000, "T1");
        // Here the detail is opened directly with the orderId extra, without a list behind it.
        BusinessOrderDetailActivity detail = launch(BusinessOrderDetailActivity.class, new Intent().putExtra("orderId", open));
        waitUntil("countdown", () -> text(detail, R.id.tv_status).startsWith("进行中,剩余支付时间 "));
        // true means the order was still unpaid when the server marked it, so the detail on screen
        // is now out of date.
        assertTrue(server.markPaid(open));
        tap(detail.findViewById(R.id.tv_cancel_order));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        waitUntil("refused", () -> "订单当前状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // There is no list screen in this test, so null is passed where the first test passed the
        // list.
        pull(detail.findViewById(R.id.refreshLayout), null);
        waitUntil("paid", () -> text(detail, R.id.tv_status).equals("已完成"));
        assertFalse(detail.findViewById(R.id.ll_order_option).isShown());
        assertTrue(detail.findViewById(R.id.rl_finish_time).isShown());
    }
}
