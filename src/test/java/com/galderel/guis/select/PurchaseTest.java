/*
 * Walks a member from a product's detail through the amount screen and the confirmation dialog to
 * an unpaid order, then pays it on the web pay page or in the bank's pay screen, all under
 * Robolectric. Members come from SelectTabTest and MoneyTestBase, and the server's markPaid
 * settles each payment. placeOrder opens the order detail in the shared order controller, which
 * payOnTheWeb and the tests read and the @After method destroys. Amount checks and the success
 * screen are tested on their own.
 */
package com.galderel.guis.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galderel.guis.AppTestBase;
import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.money.MoneyTestBase;
import com.galderel.guis.contract.select.SelectSuccessActivity;
import com.galderel.guis.ui.mine.activity.BusinessOrderDetailActivity;
import com.galderel.guis.ui.mine.activity.PurchaseRecordActivity;
import com.galderel.guis.ui.select.activity.AbcBankPayActivity;
import com.galderel.guis.ui.select.activity.AbcBankPayResultActivity;
import com.galderel.guis.ui.select.activity.SelectDetailActivity;
import com.galderel.guis.ui.select.activity.SelectDetailNextActivity;
import com.galderel.guis.utils.PayHelper;
import com.galderel.guis.web.WebVCookieUrlActivity;
import com.galderel.guis.widget.dialog.SelectConfirmDialog;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying and paying an order: product detail, amount (the member's balance, 全部采购) and order, a second order refused
 * while one is unpaid, paying on the web or in the bank's pay screen.
 */
public class PurchaseTest extends AppTestBase {

    /**
     * Set only by placeOrder and null in tests that place no order, hence the null check before
     * destroy.
     */
    private ActivityController<BusinessOrderDetailActivity> order;

    @After
    public void closeOrderScreen() {
        // Ends the lifecycle that placeOrder's setup() started, so no order screen outlives its
        // test.
        if (order != null) {
            order.destroy();
        }
    }

    @Test
    public void durationAndAmountMakeAnUnpaidOrderThatOnlyTheTestsCallPays() {
        // true gives the member a real name, and channel 0 avoids the 您还不是代理商 refusal that
        // SelectTabTest shows for channel 1.
        MainActivity main = SelectTabTest.member("13900120011", true, 0);
        SelectDetailActivity detail = detailOfFirstProduct(main);
        View detailView = decor(detail);
        List<String> shown = visibleTexts(detailView);
        // The 30-day term is the one chosen on opening, with its 3.6% rate.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("¥500/吨", "30天", "90天", "180天",
                "预期涨跌幅: 3.6%  核销期限: 30天", "生产车间", "成品库", "[image " + server.baseUrl() + "/media/quartz-intro.mp4]")));
        RecyclerView videos = detail.findViewById(R.id.rv_select_detail_video);
        StandardGSYVideoPlayer player = videos.getChildAt(0).findViewById(R.id.jc_video);
        player.getFullscreenButton().performClick();
        assertTrue(player.isIfCurrentIsFullscreen());

        // Choosing a term switches the rate line to that term's 4.8%. The chosen term's text turns
        // white while the others turn #999999.
        clickText(detailView, "90天");
        SelectTabTest.settle();
        assertTrue(visibleTexts(detailView).contains("预期涨跌幅: 4.8%  核销期限: 90天"));
        assertEquals(Color.WHITE, ((TextView) findText(detailView, "90天")).getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), ((TextView) findText(detailView, "30天")).getCurrentTextColor());
        clickText(detailView, "下一步");
        SelectDetailNextActivity next = follow(detail, SelectDetailNextActivity.class);
        View amountView = decor(next);
        // The chosen term's rate is carried to the amount screen.
        assertTrue(visibleTexts(amountView).contains("4.8%"));

        // the third decimal is dropped; profit = amount x rate x days / 360
        EditText amount = next.findViewById(R.id.clt_select_price);
        // The input keeps at most two decimals, so "2000.456" becomes "2000.45".
        amount.setText("2000.456");
        assertEquals("2000.45", amount.getText().toString());
        // 2000.45 × 0.048 × 90 / 360 = 24.0054, shown as 24.01, so the part below a cent is
        // rounded up, not to nearest.
        assertEquals("24.01元", ((TextView) next.findViewById(R.id.tv_select_detail_profit_next)).getText().toString());
        // Choosing 银联支付 is what the confirmation shows as 中国银联卡.
        clickText(amountView, "银联支付");
        clickText(amountView, "提交订单");
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(Arrays.asList("确认订单", "采购金额", "2000.45元", "采购期限", "90天", "年化率", "4.8%",
                "预计收益", "24.01元", "支付方式", "中国银联卡", "确认支付"), visibleTexts(confirm));
        // Sets order and returns the new order's id.
        long orderId = placeOrder(next, confirm);

        View orderView = decor(order.get());
        TextView status = order.get().findViewById(R.id.tv_status);
        waitUntil("countdown", () -> status.getText().toString().startsWith("进行中,剩余支付时间 "));
        shown = visibleTexts(orderView);
        assertTrue(shown.toString(), shown.contains("中国银联卡") && shown.contains("采购")
                && shown.contains("¥ 2000.45") && shown.contains(String.valueOf(orderId)));
        // Only opens the pay page; nothing pays there, so the following markPaid still finds the
        // order unpaid.
        payOnTheWeb(orderView);
        assertTrue("still unpaid", server.markPaid(orderId));
        // The paid status can only appear if the detail reloads when it resumes, which is what
        // this pause and resume is for.
        order.pause().resume();
        waitUntil("paid", () -> visibleTexts(orderView).contains("已完成"));
        // Once paid, the option bar is GONE, not just hidden.
        assertEquals(View.GONE, order.get().findViewById(R.id.ll_order_option).getVisibility());

        PurchaseRecordActivity records = launch(PurchaseRecordActivity.class, new Intent());
        // The record shows the product, the term as "90天后核销", the amount and an evidence number of
        // CZ followed by digits.
        waitUntil("record", () -> visibleTexts(decor(records)).toString().matches(".*石英砂, 90天后核销, 采购金额, 2000.45元.*存证编号：, CZ\\d+.*"));
    }

    @Test
    public void bankPayScreenShowsThePayPageAndItsResultClosesThePaidOrder() {
        MainActivity main = MoneyTestBase.member("13900120012");
        // Deposits 1500, so the balance reads 1500.00 on the amount screen.
        MoneyTestBase.deposit(main, "1500", "1500.00");
        SelectDetailActivity detail = detailOfFirstProduct(main);
        clickText(decor(detail), "下一步");
        SelectDetailNextActivity next = follow(detail, SelectDetailNextActivity.class);
        // the member's balance, and 全部采购 fills the smaller of balance and limit
        assertEquals("1500.00", text(next, R.id.tv_select_detail_balance_next));
        clickText(decor(next), "全部采购");
        // The fill equals the balance, so the product's limit here is not below 1500.
        assertEquals("1500.00", ((EditText) next.findViewById(R.id.clt_select_price)).getText().toString());
        clickText(decor(next), "提交订单");
        // No pay method is chosen here, and the order's detail later shows 中国农业银行卡.
        long orderId = placeOrder(next, ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // a second order while this one is unpaid: the server's message
        clickText(decor(next), "提交订单");
        // The dialog is confirmed again while the first order is unpaid, so the refusal must come
        // from the server's reply.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付");
        waitUntil("refused", () -> "您有采购订单正在支付中，请先完成支付或取消订单".equals(ShadowToast.getTextOfLatestToast()));
        View orderView = decor(order.get());
        waitUntil("order", () -> visibleTexts(orderView).contains("中国农业银行卡"));

        // with the bank app, the order detail hands the text after the pay URL's last "=" to PayHelper
        String payUrl = payOnTheWeb(orderView);
        // The text after the last "=" is taken: a URL ending in "=" followed by the order id gives
        // that id, as the next assertion demands.
        String payId = payUrl.substring(payUrl.lastIndexOf("=") + 1);
        assertEquals(String.valueOf(orderId), payId);
        // Called directly, as the order detail calls it when the bank app is present.
        PayHelper.startPayActivity(order.get(), payId);
        AbcBankPayActivity bank = follow(order.get(), AbcBankPayActivity.class);
        WebView page = bank.findViewById(R.id.web_view);
        // The bank screen loads the same pay URL the web page got.
        waitUntil("bank page", () -> payUrl.equals(shadowOf(page).getLastLoadedUrl()));
        // The bank screen's WebView must also hold the login session cookie.
        assertSession(payUrl);

        assertTrue(server.markPaid(orderId));
        // Loading the #/return address is what makes the bank screen open the result screen. The
        // order is marked paid first, so the result reads 已完成.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.app.example/webview/index.html#/return");
        AbcBankPayResultActivity result = follow(bank, AbcBankPayResultActivity.class);
        waitUntil("result", () -> visibleTexts(decor(result)).contains("已完成"));
        assertTrue(visibleTexts(decor(result)).containsAll(Arrays.asList("¥ 1500.00", "订单号: " + orderId)));
        // The result screen also finishes the order detail it was reached from.
        waitUntil("order screen closed", () -> order.get().isFinishing());
    }

    @Test
    public void amountChecksShowToastsAndSendNothing() {
        MainActivity main = SelectTabTest.member("13900120013", true, 0);
        SelectDetailActivity detail = detailOfFirstProduct(main);
        clickText(decor(detail), "下一步");
        SelectDetailNextActivity next = follow(detail, SelectDetailNextActivity.class);
        View amountView = decor(next);
        EditText amount = next.findViewById(R.id.clt_select_price);
        // An empty amount is refused at submit.
        assertToastOnSubmit(amountView, "请输入采购金额");
        amount.setText(".");
        SelectTabTest.settle();
        // "." is refused as soon as it is typed, before any submit.
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        // Clears the toast above, so the submit check that follows can only pass on a toast of its
        // own.
        ShadowToast.reset();
        assertToastOnSubmit(amountView, "请输入有效金额");
        amount.setText("1000");
        // The agreement starts ticked: this click unticks it, and a valid 1000 is then refused for
        // the agreement alone.
        next.findViewById(R.id.iv_select_detail_agreement).performClick();
        SelectTabTest.settle();
        assertToastOnSubmit(amountView, "请先勾选协议条款");
    }

    @Test
    public void successScreenShowsThePurchaseItIsOpenedWith() {
        Intent intent = new Intent().putExtra("name", "石英砂").putExtra("imageUrl", server.baseUrl() + "/img/product-quartz.png")
                .putExtra("price", "2000.45").putExtra("day", 90).putExtra("rate", "4.8").putExtra("profit", "24.01");
        SelectSuccessActivity success = launch(SelectSuccessActivity.class, intent);
        assertEquals(Arrays.asList("采购成功", "[image " + server.baseUrl() + "/img/product-quartz.png]", "石英砂",
                "采购金额: 2000.45元", "核销期限: 90天", "预期涨跌幅: 4.8%", "预期涨跌额: 24.01元", "完成"),
                visibleTexts(decor(success)).subList(1, 9));
        clickText(decor(success), "完成");
        assertTrue(success.isFinishing());
    }

    /**
     * Opens the first product card's detail from the Select tab and waits until its name 石英砂 is
     * shown.
     */
    private static SelectDetailActivity detailOfFirstProduct(MainActivity main) {
        SelectTabTest.firstDetailButton(SelectTabTest.selectTab(main)).performClick();
        SelectDetailActivity detail = follow(main, SelectDetailActivity.class);
        waitUntil("product", () -> visibleTexts(decor(detail)).contains("石英砂"));
        return detail;
    }

    /** Confirms the shown confirmation, goes on from the paying dialog and opens the order's detail. */
    private long placeOrder(SelectDetailNextActivity next, View confirm) {
        clickText(confirm, "确认支付");
        // The paying dialog only offers 已完成支付 once the order is made, so the wait is for that
        // text.
        waitUntil("order made", () -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已完成支付") != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已完成支付");
        // Robolectric only records the started intent. The detail is therefore built by hand from
        // that intent, so it gets the same orderId extra.
        Intent toOrder = shadowOf(next).getNextStartedActivity();
        assertEquals(BusinessOrderDetailActivity.class.getName(), toOrder.getComponent().getClassName());
        order = Robolectric.buildActivity(BusinessOrderDetailActivity.class, toOrder).setup();
        // -1 if the intent carries no orderId.
        return toOrder.getLongExtra("orderId", -1);
    }

    /** 去支付 without a bank app: the web pay page with the login session; answers its address. */
    private String payOnTheWeb(View orderView) {
        clickText(orderView, "去支付");
        // peek leaves the started intent in place for follow to take.
        waitUntil("pay page", () -> shadowOf(order.get()).peekNextStartedActivity() != null);
        WebVCookieUrlActivity web = follow(order.get(), WebVCookieUrlActivity.class);
        // The app reads the title under the key "tittle_name", spelled as here.
        assertEquals("去支付", web.getIntent().getStringExtra("tittle_name"));
        String url = web.getIntent().getStringExtra("web_url");
        assertTrue(url, url.startsWith(server.baseUrl() + "/h5/pay?"));
        assertSession(url);
        return url;
    }

    private static void assertSession(String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        // Fails with the cookie text, or "null", as the message when no GSZJ-JSESSIONID of word
        // characters is set for the URL.
        assertTrue(cookie, cookie != null && cookie.matches(".*GSZJ-JSESSIONID=\\w+.*"));
    }

    private static void assertToastOnSubmit(View amountView, String toast) {
        clickText(amountView, "提交订单");
        SelectTabTest.settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Only the latest dialog is checked. This test opens no SelectConfirmDialog before its
        // checks, so one here would mean the submit went through.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SelectConfirmDialog);
    }

    private static View decor(Activity activity) {
        // The whole window, so visibleTexts also sees the title bar and anything outside the
        // content view.
        return activity.getWindow().getDecorView();
    }
}
