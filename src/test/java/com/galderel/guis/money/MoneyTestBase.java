package com.galderel.guis.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galderel.guis.AppTestBase;
import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.ui.mine.activity.ChargeActivity;
import com.galderel.guis.web.WebViewLoadActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the money tests: a member ready for them on Mine, deposits paid by the test, pages, pulls. */
public abstract class MoneyTestBase extends AppTestBase {

    /** Logs in; the stand-in gives the member a real name, an opened account and the cards; opens Mine. */
    public static MainActivity member(String phone, String... banks) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        MainActivity main = logIn(phone, "abc12345");
        server.setRealName(phone, "张三", "11010519491231002X");
        server.openAccount(phone);
        for (int i = 0; i < banks.length; i++) {
            server.bindCard(phone, banks[i], "622202000000" + (1234 + 1111 * i), phone);
        }
        clickText(main.findViewById(R.id.view_bottom), "我的");
        waitUntil("Mine", () -> text(main, R.id.tv_user_phone).equals(phone.substring(0, 3) + "****" + phone.substring(7)));
        return main;
    }

    /** Types the text into the field and taps the button; answers the toast it shows. */
    static String toastOf(Activity activity, int field, String input, int button) {
        ShadowToast.reset();
        ((EditText) activity.findViewById(field)).setText(input);
        tap(activity.findViewById(button));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity that from starts next, once an HTTP reply has made it start one. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** The order id in a pay page's address (orderNo: the day and the id in 8 digits). */
    static long orderId(Intent page) {
        String url = page.getStringExtra("web_url");
        assertTrue(url, url.contains("/h5/pay?orderNo="));
        return Long.parseLong(url.substring(url.length() - 8));
    }

    /** Leaves the page, which tells Mine to reload, and waits until Mine shows the balance. */
    static void leave(WebViewLoadActivity page, MainActivity main, String balance) {
        page.onBackPressed();
        new Instrumentation().callActivityOnDestroy(page);
        waitUntil("balance " + balance, () -> text(main, R.id.tv_balance).equals(balance));
    }

    /** Recharges through 充值 on Mine; the test's own call marks the deposit paid. */
    public static void deposit(MainActivity main, String yuan, String balance) {
        tap(main.findViewById(R.id.tv_recharge));
        ChargeActivity charge = next(main, ChargeActivity.class);
        ((EditText) charge.findViewById(R.id.et_charge_money)).setText(yuan);
        tap(charge.findViewById(R.id.tv_charge));
        WebViewLoadActivity page = next(charge, WebViewLoadActivity.class);
        assertEquals("充值", page.getIntent().getStringExtra("tittle_name"));
        assertTrue(charge.isFinishing());
        assertTrue(server.markPaid(orderId(page.getIntent())));
        leave(page, main, balance);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
