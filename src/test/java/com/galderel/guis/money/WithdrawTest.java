/*
 * Checks withdrawal from Mine's 提现 through TiXianActivity: the input checks, the card and
 * verification-method popups, a password way completed on the test server, an SMS way confirmed in
 * TiXianDialog that opens TiXianResultActivity, and the fee confirmed in TiXianFeeDialog once the
 * free withdrawals are used up. Each test deposits first, and open waits for the free-withdrawal
 * notice, whose remaining count falls by one per completed withdrawal. passwordWay, smsDialog and
 * code chain the taps each way needs, and Mine's balance is awaited after each page is left.
 */
package com.galderel.guis.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.ui.mine.activity.TiXianActivity;
import com.galderel.guis.ui.mine.activity.TiXianResultActivity;
import com.galderel.guis.web.WebViewLoadActivity;
import com.galderel.guis.widget.TiXianDialog;
import com.galderel.guis.widget.TiXianFeeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdraw from Mine's 提现, and its result screen. */
public class WithdrawTest extends MoneyTestBase {

    /**
     * Prefix of the free-withdrawal notice; callers append the remaining count followed by 次。.
     */
    private static final String NOTICE = "温馨提示：每月可免费提现3次，您当前还剩";

    @Test
    public void inputChecksAndThePopUps() {
        String phone = "13900140021";
        MainActivity main = member(phone);
        deposit(main, "100", "100.00");
        // A fresh member still has all three free withdrawals.
        TiXianActivity withdraw = open(main, NOTICE + "3次。");
        assertEquals("¥100.00", text(withdraw, R.id.tv_tiqu_can));
        // An amount with no card chosen is refused, and the card is asked for first.
        assertEquals("请选择提现银行卡", toastOf(withdraw, R.id.et_tiqu_money, "10", R.id.tv_tiqu));
        // with no card yet, the card row asks the stand-in again and preselects the first
        server.bindCard(phone, "中国工商银行", "6222020000001234", phone);
        server.bindCard(phone, "中国农业银行", "6222020000002345", phone);
        tap(withdraw.findViewById(R.id.rl_select_bank));
        // The row label is the bank name plus the last three digits of the number, so a number
        // ending in 1234 becomes (234); the first bound card is preselected.
        waitUntil("first card", () -> text(withdraw, R.id.tv_select_bank).equals("中国工商银行(234)"));

        // Input and expected toast: a leading dot, a leading zero or a bare 0 counts as malformed,
        // while 0.0 parses but is not above zero.
        String[][] checks = {{"", "请输入提现金额"}, {".5", "请正确输入金额"}, {"05", "请正确输入金额"},
            {"0", "请正确输入金额"}, {"0.0", "提现金额须大于0"}};
        for (String[] check : checks) {
            assertEquals(check[0], check[1], toastOf(withdraw, R.id.et_tiqu_money, check[0], R.id.tv_tiqu));
        }
        assertNull(shadowOf(withdraw).peekNextStartedActivity());
        EditText amount = withdraw.findViewById(R.id.et_tiqu_money);
        amount.setText("1.234");
        // The field keeps at most two decimal places and drops the third digit.
        assertEquals("1.23", amount.getText().toString());
        tap(withdraw.findViewById(R.id.tv_tiqu_all));
        // 全部 fills in the whole 100.00 balance, written without decimals.
        assertEquals("100", amount.getText().toString());

        tap(withdraw.findViewById(R.id.rl_select_bank));
        assertTrue(visibleTexts(popup().getContentView()).contains("中国工商银行(234)"));
        // Picking another card in the popup closes it and updates the row.
        clickText(popup().getContentView(), "中国农业银行(345)");
        assertFalse(popup().isShowing());
        assertEquals("中国农业银行(345)", text(withdraw, R.id.tv_select_bank));

        tap(withdraw.findViewById(R.id.rl_yanzheng_method));
        // The method popup marks the current choice: the password mark first, then the SMS mark
        // after switching.
        assertEquals(View.VISIBLE, popup().getContentView().findViewById(R.id.iv_pass).getVisibility());
        clickText(popup().getContentView(), "短信验证");
        assertEquals("短信验证", text(withdraw, R.id.tv_yanzheng_method));
        tap(withdraw.findViewById(R.id.rl_yanzheng_method));
        assertEquals(View.VISIBLE, popup().getContentView().findViewById(R.id.iv_msg).getVisibility());
        // 取消 closes the popup and keeps the chosen method.
        clickText(popup().getContentView(), "取消");
        assertFalse(popup().isShowing());
    }

    @Test
    public void passwordAndSmsWaysLowerTheBalanceThenTheFeeApplies() {
        String phone = "13900140022";
        MainActivity main = member(phone, "中国工商银行");
        deposit(main, "100", "100.00");
        // Balances: 100 deposited, 10 by password leaves 90.00, 20 by SMS leaves 70.00, and 10
        // more leaves 60.00. Each uses one free withdrawal, so the notice counts down 3, 2, 1, 0.
        passwordWay(main, NOTICE + "3次。", "10", "90.00");

        TiXianActivity withdraw = open(main, NOTICE + "2次。");
        TiXianDialog dialog = smsDialog(withdraw, "20");
        // A five-digit code gets the same toast as no code, and the dialog stays open for the real
        // code from the server's last SMS.
        assertEquals("请输入验证码", code(dialog, "12345"));
        code(dialog, server.lastSms(phone));
        TiXianResultActivity result = next(withdraw, TiXianResultActivity.class);
        assertTrue(withdraw.isFinishing());
        View screen = result.getWindow().getDecorView();
        assertTrue(visibleTexts(screen).contains("提现申请已提交"));
        assertFalse(visibleTexts(screen).contains("提现失败"));
        clickText(screen, "完成");
        assertTrue(result.isFinishing());
        // 完成 finishes the result screen, and Mine reloads to 100 − 10 − 20 = 70.00.
        waitUntil("Mine refreshed", () -> text(main, R.id.tv_balance).equals("70.00"));

        passwordWay(main, NOTICE + "1次。", "10", "60.00");
        withdraw = open(main, NOTICE + "0次。");
        // With no free withdrawals left the fee is 2 yuan, so withdrawing 2 would leave nothing
        // and is refused.
        assertEquals("手续费2元,当前金额无法提现", toastOf(withdraw, R.id.et_tiqu_money, "2", R.id.tv_tiqu));
        toastOf(withdraw, R.id.et_tiqu_money, "5", R.id.tv_tiqu);
        // 5 passes the check and opens the fee dialog instead of a toast, so toastOf's answer is
        // ignored here.
        Dialog fee = ShadowDialog.getLatestDialog();
        assertTrue(fee instanceof TiXianFeeDialog && fee.isShowing());
        // The dialog shows the amount 5.00, the fee 2.00 and the 3.00 that arrives, 5 − 2.
        assertEquals("5.00", ((TextView) fee.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("2.00", ((TextView) fee.findViewById(R.id.tv_fee)).getText().toString());
        assertEquals("3.00", ((TextView) fee.findViewById(R.id.tv_money2)).getText().toString());
        tap(fee.findViewById(R.id.rl_ok));
        assertFalse(fee.isShowing());
        WebViewLoadActivity page = next(withdraw, WebViewLoadActivity.class);
        assertTrue(server.markPaid(orderId(page.getIntent())));
        // The whole 5 leaves the balance: 60.00 − 5 = 55.00.
        leave(page, main, "55.00");
    }

    @Test
    public void aWrongSmsCodeShowsTheFailureWithCustomerService() {
        MainActivity main = member("13900140023", "中国银行");
        deposit(main, "50", "50.00");
        TiXianActivity withdraw = open(main, NOTICE + "3次。");
        // A wrong code still reaches the result screen, in its failure layout.
        code(smsDialog(withdraw, "20"), "000000");
        TiXianResultActivity result = next(withdraw, TiXianResultActivity.class);
        View screen = result.getWindow().getDecorView();
        assertTrue(visibleTexts(screen).contains("提现失败"));
        assertFalse(visibleTexts(screen).contains("提现申请已提交"));
        clickText(screen, "联系客服 400-000-0000");
        // The customer-service line asks for confirmation in a dialog; confirming starts a dial
        // intent for the number in the line's text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent dial = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-000-0000"), dial.getData());
        clickText(screen, "确定");
        assertTrue(result.isFinishing());
        // The failed withdrawal leaves the balance unchanged at 50.00.
        assertEquals("50.00", text(main, R.id.tv_balance));
    }

    @Test
    public void anAmountWithCentsIsWithdrawnToTheCent() {
        MainActivity main = member("13900140024", "中国工商银行");
        deposit(main, "100", "100.00");
        // 100.00 − 1.15 = 98.85, so the cents are kept exactly.
        passwordWay(main, NOTICE + "3次。", "1.15", "98.85");
    }

    /** Mine's 提现, once the free-withdrawal notice has come. */
    private static TiXianActivity open(MainActivity main, String notice) {
        tap(main.findViewById(R.id.tv_tixian));
        TiXianActivity withdraw = next(main, TiXianActivity.class);
        // The notice arrives after an HTTP reply; matching the exact text also checks the
        // remaining count.
        waitUntil("notice", () -> text(withdraw, R.id.tv_qiqu_notice_title).equals(notice));
        return withdraw;
    }

    /** The password way: the stand-in's page opens; the test's own call completes the withdrawal. */
    private static void passwordWay(MainActivity main, String notice, String yuan, String balance) {
        TiXianActivity withdraw = open(main, notice);
        // Waits until a card replaces the placeholder, since an amount without a card is refused.
        waitUntil("card", () -> !text(withdraw, R.id.tv_select_bank).equals("选择提现银行卡"));
        ((EditText) withdraw.findViewById(R.id.et_tiqu_money)).setText(yuan);
        tap(withdraw.findViewById(R.id.tv_tiqu));
        WebViewLoadActivity page = next(withdraw, WebViewLoadActivity.class);
        assertEquals("提现", page.getIntent().getStringExtra("tittle_name"));
        assertTrue(server.markPaid(orderId(page.getIntent())));
        leave(page, main, balance);
        // The withdraw screen finishes once the page has started.
        assertTrue(withdraw.isFinishing());
    }

    private static TiXianDialog smsDialog(TiXianActivity withdraw, String yuan) {
        // Waits for a card as passwordWay does, since the code dialog needs a chosen card.
        waitUntil("card", () -> !text(withdraw, R.id.tv_select_bank).equals("选择提现银行卡"));
        tap(withdraw.findViewById(R.id.rl_yanzheng_method));
        clickText(popup().getContentView(), "短信验证");
        ((EditText) withdraw.findViewById(R.id.et_tiqu_money)).setText(yuan);
        tap(withdraw.findViewById(R.id.tv_tiqu));
        // The code dialog appears only after the tap with SMS chosen, hence the wait for it.
        waitUntil("code dialog", () -> ShadowDialog.getLatestDialog() instanceof TiXianDialog);
        return (TiXianDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the code into the dialog and taps 确定; answers the toast. */
    private static String code(TiXianDialog dialog, String code) {
        // Clears earlier toasts so that a null answer means 确定 raised no toast.
        ShadowToast.reset();
        ViewGroup boxes = dialog.findViewById(R.id.inputCodeLayout);
        ((EditText) boxes.getChildAt(1)).setText(code);
        tap(dialog.findViewById(R.id.tv_ok));
        return ShadowToast.getTextOfLatestToast();
    }
}
