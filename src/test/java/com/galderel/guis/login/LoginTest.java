/*
 * Runs each sign-in path through the real screens: every test launches or follows activities,
 * types into their fields, waits for the app's HTTP replies, and reads captcha and SMS codes from
 * the test server instead of an image or a phone. Screens are chained with await, which waits
 * until a screen has started its successor and then follows it, so each step sees the server's
 * answer. The SMS code screens share fillCodeAndPassword, which forces the resend countdown to its
 * end through runOutCountdown and then resends through the captcha dialog. Two helpers reach
 * inside the app by reflection: settleHttp waits on the OkHttp dispatcher, and runOutCountdown
 * drives the presenter's countdown handler.
 */
package com.galderel.guis.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galderel.guis.AppTestBase;
import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.ui.login.ForgrtPassActivity;
import com.galderel.guis.ui.login.ForgrtPassNextActivity;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.ui.login.LoginCheckRealNameActivity;
import com.galderel.guis.ui.login.LoginVerifyActivity;
import com.galderel.guis.ui.login.LoginVerifyNextActivity;
import com.galderel.guis.ui.login.RegisterActivity;
import com.galderel.guis.ui.login.RegisterNextActivity;
import com.galderel.guis.utils.AppPrefs;
import com.galderel.guis.widget.CustomBaseDialog3;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Register, password login, forgotten password, the new-device check (SMS and real name), the real-name
 * screen, an expired session, and the input checks of these screens, run through the screens against the
 * backend stand-in; captcha and SMS codes are read on the stand-in.
 */
public class LoginTest extends AppTestBase {

    /** Waits until no HTTP call of the app is running, and runs the replies it posted. */
    @SuppressWarnings("unchecked")
    private static void settleHttp() throws ReflectiveOperationException {
        // The client is not exposed, so it is read by reflection from the app component's private
        // provider field; its dispatcher tracks the calls in flight.
        Object component = MyApplication.getAppComponent();
        Field field = component.getClass().getDeclaredField("okHttpClientProvider");
        field.setAccessible(true);
        Dispatcher calls = ((Provider<OkHttpClient>) field.get(component)).get().dispatcher();
        // Exits only after three checks in a row, 30 ms apart, find no running call: quiet can go
        // 1, 2 and then back to 0 if a reply started another call, so that call is waited for too.
        for (int quiet = 0; quiet < 3; quiet = calls.runningCallsCount() == 0 ? quiet + 1 : 0) {
            waitUntil("HTTP replies", () -> calls.runningCallsCount() == 0);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Runs the reply callbacks posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithCaptchaAndSmsCodeLogsInOnMain() throws ReflectiveOperationException {
        String phone = "13900100001";
        LoginActivity login = launch(LoginActivity.class, new Intent());
        clickText(login.getWindow().getDecorView(), "注册");
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        // The captcha answer is read only after the image has loaded, so it matches the code this
        // screen shows.
        type(register, R.id.et_pic_code, captcha(register.findViewById(R.id.iv_verify_code)));
        tap(register.findViewById(R.id.tv_next));
        RegisterNextActivity next = await(register, RegisterNextActivity.class);
        // await returns after the send reply has started the next screen, so its toast is already
        // shown.
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        View submit = fillCodeAndPassword(next, phone, "abc12345");
        View agreement = next.findViewById(R.id.iv_register);
        // The agreement starts accepted: this tap clears it, so submit only toasts, and the second
        // tap accepts it again.
        tap(agreement);
        assertEquals("请同意注册协议", toastOf(submit));
        assertNull(shadowOf(next).peekNextStartedActivity());
        tap(agreement);
        tap(submit);
        await(next, MainActivity.class);
        assertEquals("用户注册成功", ShadowToast.getTextOfLatestToast());
        // Member info arrives through a later request after MainActivity starts, hence the wait.
        waitUntil("member info", () -> MyApplication.getInstance().memberInfo != null);
        assertEquals(phone, MyApplication.getInstance().memberInfo.getPhone());
    }

    @Test
    public void passwordLoginFromMineShowsTheMemberAndOpensTheOtherTabs() {
        String phone = "13900100002";
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        MainActivity main = launch(MainActivity.class, new Intent());
        // Registered with this device's id, so the login goes through without the new-device
        // check.
        server.addMember(phone, "abc12345", MyApplication.getInstance().deviceId);
        View tabs = main.findViewById(R.id.view_bottom);
        clickText(tabs, "我的");
        // Logged out, the Mine tab opens login instead of switching tabs.
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_pass, "wrong123");
        tap(login.findViewById(R.id.tv_login));
        waitUntil("wrong password refused", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_pass, "abc12345");
        tap(login.findViewById(R.id.tv_login));
        await(login, MainActivity.class);

        View tab = main.findViewById(R.id.fl_content);
        // The Mine tab shows the phone masked, with the middle four digits starred.
        waitUntil("Mine tab with the member", () -> visibleTexts(tab).contains("139****0002"));
        assertEquals(phone, AppPrefs.getPrefs().getString("phone", null));
        // Only the phone is saved; the password key stays absent.
        assertNull("the password is not kept", AppPrefs.getPrefs().getString("passWord", null));
        clickText(tabs, "采购");
        // The purchase tab switches inside MainActivity: no activity starts, and shownTab becomes
        // 1.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, MyApplication.getInstance().shownTab);
    }

    @Test
    public void forgottenPasswordIsResetWithCaptchaAndSmsCode() throws ReflectiveOperationException {
        String phone = "13900100003";
        server.addMember(phone, "old12345", MyApplication.getInstance().deviceId);
        LoginActivity login = launch(LoginActivity.class, new Intent());
        clickText(login.getWindow().getDecorView(), "忘记密码");
        ForgrtPassActivity forgot = follow(login, ForgrtPassActivity.class);
        type(forgot, R.id.et_phone, phone);
        type(forgot, R.id.et_pic_code, captcha(forgot.findViewById(R.id.iv_verify_code)));
        tap(forgot.findViewById(R.id.tv_next));
        ForgrtPassNextActivity next = await(forgot, ForgrtPassNextActivity.class);

        View submit = fillCodeAndPassword(next, phone, "new12345");
        tap(submit);
        // A successful reset returns to a login screen rather than logging in.
        LoginActivity again = await(next, LoginActivity.class);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        type(again, R.id.et_username, phone);
        type(again, R.id.et_pass, "old12345");
        // The old password must now be refused before the new one is tried.
        tap(again.findViewById(R.id.tv_login));
        waitUntil("old password refused", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(again, R.id.et_pass, "new12345");
        tap(again.findViewById(R.id.tv_login));
        await(again, MainActivity.class);
        assertEquals(phone, MyApplication.getInstance().memberInfo.getPhone());
    }

    @Test
    public void newDeviceLoginIsCheckedBySmsCode() {
        String phone = "13900100004";
        // A different device id on the server makes the login answer 304, which opens the
        // verification screen.
        server.addMember(phone, "abc12345", "another-device");
        LoginVerifyActivity verify = logInFromNewDevice(phone);
        assertEquals(phone, ((TextView) verify.findViewById(R.id.tv_phone_num)).getText().toString());
        View submit = verify.findViewById(R.id.tv_next);
        // Submitting with no code typed only shows a toast.
        assertEquals("请输入验证码", toastOf(submit));
        type(verify, R.id.et_pic_code, captcha(verify.findViewById(R.id.iv_verify_code)));
        tap(submit);
        LoginVerifyNextActivity next = await(verify, LoginVerifyNextActivity.class);

        String code = server.lastSms(phone);
        View login = next.findViewById(R.id.tv_next);
        // One character short keeps the login button unclickable; the full code makes it
        // clickable.
        type(next, R.id.password_edt, code.substring(0, 5));
        assertFalse(login.isClickable());
        type(next, R.id.password_edt, code);
        assertTrue(login.isClickable());
        tap(login);
        await(next, MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, MyApplication.getInstance().memberInfo.getPhone());
    }

    @Test
    public void newDeviceLoginIsCheckedByRealName() {
        String phone = "13900100005";
        server.addMember(phone, "abc12345", "another-device");
        // The server must hold the real name for the real-name check to match.
        server.setRealName(phone, "王小明", "11010519491231002X");
        LoginVerifyActivity verify = logInFromNewDevice(phone);
        // Switches the verification screen from SMS to the real-name form.
        clickText(verify.getWindow().getDecorView(), "实名登录验证");
        submitRealName(verify, "王小明", "11010519491231002X");
        await(verify, MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, MyApplication.getInstance().memberInfo.getPhone());
    }

    @Test
    public void checkRealNameScreenSetsTheRealNameOnce() {
        // logIn from the base class signs this member in, so the real-name request is made as this
        // member.
        logIn("13900100006", "abc12345");
        LoginCheckRealNameActivity check = launch(LoginCheckRealNameActivity.class, new Intent());
        submitRealName(check, "李晓华", "440304199002020027");
        // On success the screen finishes itself.
        waitUntil("real name set", check::isFinishing);
        assertTrue(ShadowToast.showedToast("实名认证成功"));

        LoginCheckRealNameActivity again = launch(LoginCheckRealNameActivity.class, new Intent());
        type(again, R.id.et_real_name, "李晓华");
        type(again, R.id.et_card_num, "440304199002020027");
        tap(again.findViewById(R.id.tv_next));
        // A second submission for the same member is refused by the server, and the screen stays
        // open.
        waitUntil("already real-named", () -> "您已完成实名认证".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void expiredSessionOnMineReturnsToLoginAndClearsTheSavedLogin() throws IOException, ReflectiveOperationException {
        MainActivity main = logIn("13900100007", "abc12345");
        assertEquals("13900100007", AppPrefs.getPrefs().getString("phone", null));
        clickText(main.findViewById(R.id.view_bottom), "我的");
        waitUntil("member", () -> visibleTexts(main.findViewById(R.id.fl_content)).contains("139****0007"));

        // Lets the tab's first requests finish first, so none of them lands after the session has
        // ended.
        settleHttp();
        expireSession();
        // Fragment 2 is the Mine tab; the pull reloads the member with the ended session.
        pullDown(main.getFragment(2).getView().findViewById(R.id.refreshLayout));
        // The refused reload sends the app back to login: MainActivity finishes, and LoginActivity
        // is the activity it started.
        waitUntil("back to login", main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(MyApplication.getInstance().memberInfo);
        // The saved phone and password are overwritten with empty strings, not removed; the null
        // default would show a removal.
        assertEquals("", AppPrefs.getPrefs().getString("phone", null));
        assertEquals("", AppPrefs.getPrefs().getString("passWord", null));
    }

    @Test
    public void emptyInputsShowTheirToastsAndSendNothing() {
        String phone = "13900100008";
        LoginActivity login = launch(LoginActivity.class, new Intent());
        View submit = login.findViewById(R.id.tv_login);
        assertEquals("请输入用户名或手机号", toastOf(submit));
        type(login, R.id.et_username, phone);
        // Spaces alone count as no password.
        type(login, R.id.et_pass, "   ");
        assertEquals("请输入密码", toastOf(submit));

        clickText(login.getWindow().getDecorView(), "注册");
        Activity register = follow(login, RegisterActivity.class);
        // The login screen is still running, so the second link is clicked on it too.
        clickText(login.getWindow().getDecorView(), "忘记密码");
        Activity forgot = follow(login, ForgrtPassActivity.class);
        for (Activity screen : new Activity[] {register, forgot}) {
            assertEquals("请输入手机号", toastOf(screen.findViewById(R.id.tv_next)));
            type(screen, R.id.et_phone, phone);
            assertEquals("请输入图形验证码", toastOf(screen.findViewById(R.id.tv_next)));
            // Neither screen moves on without both fields filled.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // No SMS was requested for the phone, and nobody is logged in.
        assertNull(server.lastSms(phone));
        assertNull(MyApplication.getInstance().memberInfo);
    }

    /** A password login from a device the member has not used: the 304 opens the check. */
    private static LoginVerifyActivity logInFromNewDevice(String phone) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.et_username, phone);
        type(login, R.id.et_pass, "abc12345");
        tap(login.findViewById(R.id.tv_login));
        // The new-device 304 ends in this toast and the verification screen.
        LoginVerifyActivity verify = await(login, LoginVerifyActivity.class);
        assertEquals("您正在新设备上登录，请验证身份", ShadowToast.getTextOfLatestToast());
        return verify;
    }

    /** Waits until the screen has started the next one (after its HTTP replies), then starts it. */
    private static <T extends Activity> T await(Activity from, Class<T> expected) {
        // peek leaves the started intent in place for follow to take.
        waitUntil(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }

    /** Waits for the captcha image to arrive in the view; answers its code, read on the stand-in. */
    private static String captcha(ImageView image) {
        // Waits for the image so that the server has issued this screen's captcha before it is
        // read.
        waitUntil("captcha image", () -> image.getDrawable() instanceof BitmapDrawable);
        return server.lastCaptcha();
    }

    /**
     * The SMS code screen: a tap on the running countdown only toasts; once it has run out, a resend brings the code;
     * the code and the password are then asked for in turn and typed. Answers the submit button.
     */
    private static View fillCodeAndPassword(Activity next, String phone, String password)
            throws ReflectiveOperationException {
        TextView timer = next.findViewById(R.id.tv_timer);
        // The countdown shows as digits followed by s, for example 59s.
        waitUntil("countdown", () -> timer.getText().toString().matches("\\d+s"));
        assertTrue(toastOf(timer).matches("\\d+s之后才能再次发送"));
        // A tap during the countdown must not open the resend captcha dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomBaseDialog3);
        runOutCountdown(next);
        String code = resend(next, phone);
        View submit = next.findViewById(R.id.tv_next);
        assertEquals("请输入验证码", toastOf(submit));
        type(next, R.id.et_phone_code, code);
        // The checks run in order: once the code is typed, the next missing field is the password.
        assertEquals("请输入密码", toastOf(submit));
        type(next, R.id.et_pass, password);
        return submit;
    }

    /** A real-name form: the name and then the ID number are asked for in turn and typed, then it is submitted. */
    private static void submitRealName(Activity screen, String realName, String certNo) {
        View submit = screen.findViewById(R.id.tv_next);
        assertEquals("请输入真实姓名", toastOf(submit));
        type(screen, R.id.et_real_name, realName);
        assertEquals("请输入身份证号", toastOf(submit));
        type(screen, R.id.et_card_num, certNo);
        tap(submit);
    }

    /** Stands in for the clock: the countdown's 1 s timer stops and its remaining ticks arrive at once. */
    private static void runOutCountdown(Activity screen) throws ReflectiveOperationException {
        // The presenter is a private field of BaseActivity; timer and countdownHandler are public
        // fields of its class and are read with getField.
        Field field = BaseActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        Object presenter = field.get(screen);
        ((Timer) presenter.getClass().getField("timer").get(presenter)).cancel();
        Handler ticks = (Handler) presenter.getClass().getField("countdownHandler").get(presenter);
        TextView timer = screen.findViewById(R.id.tv_timer);
        // Each empty message is one tick; at most 60 are sent, and the loop stops as soon as the
        // resend text appears.
        for (int i = 0; i < 60 && !"重新发送".equals(timer.getText().toString()); i++) {
            ticks.sendEmptyMessage(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if 60 ticks did not finish the countdown.
        assertEquals("重新发送", timer.getText().toString());
    }

    /** 重新发送 opens the captcha dialog; its code sends a new SMS and the countdown starts again. */
    private static String resend(Activity screen, String phone) {
        // The previous code lets the wait tell the new SMS from the old one.
        String before = server.lastSms(phone);
        TextView timer = screen.findViewById(R.id.tv_timer);
        tap(timer);
        // A tap on the finished timer opens the captcha dialog rather than sending straight away.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_pic_code)).setText(captcha(dialog.findViewById(R.id.iv_verify_code)));
        clickText(dialog.getWindow().getDecorView(), "确定");
        // Both conditions must hold: the dialog is closed, and the server has sent a different
        // code.
        waitUntil("new SMS code, dialog closed", () -> !dialog.isShowing() && !server.lastSms(phone).equals(before));
        // A fresh countdown confirms that the resend was accepted.
        waitUntil("countdown again", () -> timer.getText().toString().matches("\\d+s"));
        return server.lastSms(phone);
    }

    /** The stand-in ends the app's session (the session cookie the app keeps), as when it expires. */
    private static void expireSession() throws IOException {
        // The app's persistent cookie store keeps its session value in these preferences, under
        // the package name plus _web.
        String session = MyApplication.getInstance().getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE)
                .getString(MyApplication.getInstance().getPackageName() + "_web", null);
        HttpURLConnection logout = (HttpURLConnection) new URL(server.baseUrl() + "/member/logout").openConnection();
        logout.setRequestMethod("POST");
        // Ending the session with the app's own cookie makes the server refuse the app's next
        // request as an expired session.
        logout.setRequestProperty("Cookie", "GSZJ-JSESSIONID=" + session);
        // Fails here if the server did not end the session.
        assertEquals(200, logout.getResponseCode());
    }
}
