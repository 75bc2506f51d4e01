/*
 * Exercises the settings screens against the test server, including SettingActivity and
 * PassManageActivity, which are started directly with launch. Each test logs in a fresh member
 * with mine, moves that member through real name and account opening on the server, and after each
 * change waits for the app's member to reload, through resume or refresh plus awaitMember or a UI
 * check, before tapping the next gated row. Gated rows are checked in order: the real-name dialog
 * first, then the account-opening dialog, then the account pages whose addresses assertAccountPage
 * checks. Password and phone changes clear the member and end on the login screen, where the new
 * values are used to log in again. The device test signs the same member in from a second device
 * over plain HTTP, holding that session's cookie in a one-slot array.
 */
package com.galderel.guis.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.ui.mine.activity.DeviceManageActivity;
import com.galderel.guis.ui.mine.activity.PassManageActivity;
import com.galderel.guis.ui.mine.activity.SettingActivity;
import com.galderel.guis.ui.mine.activity.SettingActivityNew;
import com.galderel.guis.ui.mine.activity.SettingChangePhoneNextActivity;
import com.galderel.guis.ui.mine.activity.SettingInputActivity;
import com.galderel.guis.ui.mine.activity.SettingLoginPassActivity;
import com.galderel.guis.ui.mine.activity.SettingPhoneActivity;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screens (the old ones started as nothing opens them), password, phone, devices, inviter, sign, account. */
public class SettingsTest extends MineTestBase {

    /**
     * A new member has no inviter, so the invite row reads 未绑定.
     */
    @Test
    public void settingsRowsOpenTheirScreensBehindRealNameAndLogoutClearsTheMember() {
        String phone = "13900130005";
        SettingActivityNew settings = settings(mine(phone));
        assertEquals("未绑定", text(settings, R.id.tv_my_invite));
        // Phone, about, password and device rows open their screens without any gate.
        Object[][] rows = {{R.id.rl_phonenum, "SettingPhoneActivity"}, {R.id.rl_about, "SettingInputActivity"},
                {R.id.rl_pass_manage, "SettingLoginPassActivity"}, {R.id.rl_my_device, "DeviceManageActivity"}};
        for (Object[] row : rows) {
            tap(settings, (Integer) row[0]);
            started(settings, (String) row[1]);
        }
        // Sign, account opening and real name all raise the real-name dialog before a real name is
        // set.
        for (int row : new int[] {R.id.rl_sign, R.id.rl_kaihu, R.id.rl_shiming}) {
            tap(settings, row);
            answer("您尚未实名认证,是否认证?", "取消");
        }
        tap(settings, R.id.rl_shiming);
        answer("您尚未实名认证,是否认证?", "确定");
        started(settings, "VerifiedActivity");

        server.setRealName(phone, "钱七", "110105198001010040");
        // Resuming settings makes it reload the member, which is how the server's real name
        // reaches the screen.
        resume(settings);
        waitUntil("real name", () -> text(settings, R.id.tv_shiming).equals("已实名认证"));
        tap(settings, R.id.rl_shiming);
        // With a real name the row shows a dialog with the name and ID number instead of the gate.
        assertTrue(visibleTexts(dialog("钱七")).contains("110105198001010040"));
        answer("钱七", "我知道了");
        tap(settings, R.id.tv_logout);
        answer("是否退出登录", "确定");
        started(settings, "LoginActivity");
        // Logging out clears the app's member as well as starting the login screen.
        assertNull(MyApplication.getInstance().memberInfo);
    }

    @Test
    public void oldSettingsScreenDoesItsRowsWhenStarted() {
        String phone = "13900130006";
        MainActivity main = mine(phone);
        server.setRealName(phone, "郑十一", "110105198001010083");
        refresh(main, member -> member.getIsRealName() == 1);
        // The member is passed in the intent extra that the old settings screen expects.
        SettingActivity settings = launch(SettingActivity.class, new Intent().putExtra("memberInfo", MyApplication.getInstance().memberInfo));
        // The account is opened first, so the pay-password rows below lead to their pages rather
        // than to the opening dialog.
        openAccountThrough(settings, R.id.rl_pay_pass, phone);
        Object[][] pages = {{R.id.rl_pay_pass, "修改支付密码", "memberPayPasswordModify"}, {R.id.rl_pay_pass_reset, "重置支付密码",
                "memberPayPasswordReset"}, {R.id.rl_pay_question_reset, "重置密保", "memberSecretQuestionReset"},
                {R.id.rl_xieyi, "会员签约协议", "memberProtocolBind"}};
        for (Object[] row : pages) {
            tap(settings, (Integer) row[0]);
            assertAccountPage(settings, (String) row[1], (String) row[2]);
        }
        tap(settings, R.id.rl_phonenum);
        // The phone row opens a popup window, not a dialog, which is why popup reads the latest
        // popup window.
        View popup = popup();
        assertEquals("请输入手机号码", toastOf(popup.findViewById(R.id.rl_ok)));
        // Ten digits fail the format check; the 11-digit number is accepted and leads to the
        // mobile-reset account page.
        type(popup, R.id.et_phone, "1390013002");
        assertEquals("手机号码格式不正确", toastOf(popup.findViewById(R.id.rl_ok)));
        type(popup, R.id.et_phone, "13900130026");
        tap(popup.findViewById(R.id.rl_ok));
        assertAccountPage(settings, "修改认证手机号", "memberMobileReset");
        tap(settings, R.id.rl_shiming);
        // The real-name popup lists exactly its title, both labels, the name, the ID number and
        // the close button, in that order.
        assertEquals("[实名信息, 姓名, 郑十一, 身份证号, 110105198001010083, 我知道了]", visibleTexts(popup()).toString());
        tap(settings, R.id.rl_sign);
        // The signature popup fills in once the server's /sign/ image address arrives; its confirm
        // button then opens the signing page as a Mine page.
        waitUntil("signature", () -> visibleTexts(popup()).toString().contains(server.baseUrl() + "/sign/"));
        tap(popup().findViewById(R.id.rl_ok));
        assertEquals("设置签名 https://www.portal.example/zqsign.html mine", page(settings));
        assertEquals("清除缓存成功", toastOf(settings, R.id.rl_clear));
        tap(settings, R.id.tv_logout);
        answer("是否退出登录", "确定");
        started(settings, "LoginActivity");
    }

    /** A gated row while the account is unopened: its dialog leads to the opening page; the test's own call opens it. */
    private static void openAccountThrough(Activity screen, int row, String phone) {
        // The gated row's dialog is confirmed and the opening page checked, then the account is
        // opened on the server and the screen resumed so its reload brings identification 1.
        tap(screen, row);
        answer("您未开户绑卡,是否开户?", "确定");
        assertAccountPage(screen, "开户绑卡", "createActivateMember");
        server.openAccount(phone);
        resume(screen);
        awaitMember(member -> member.getIdentification() == 1);
    }

    private static View popup() {
        // Reads the content of the popup window the application showed last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void passwordManagementDoesItsRowsBehindTheGatesWhenStarted() {
        String phone = "13900130007";
        mine(phone);
        MemberInfo before = MyApplication.getInstance().memberInfo;
        PassManageActivity pass = launch(PassManageActivity.class, new Intent().putExtra("memberInfo", before));
        // its opening reload is waited for, so it cannot land after the one that brings the real name
        awaitMember(member -> member != before);
        // The login password row has no gate; the pay-password row asks for a real name first.
        tap(pass, R.id.rl_login_pass);
        started(pass, "SettingLoginPassActivity");
        tap(pass, R.id.rl_pay_pass_change);
        answer("您尚未实名认证,是否认证?", "确定");
        started(pass, "VerifiedActivity");

        server.setRealName(phone, "王十二", "110105198001010091");
        // The resume reload is waited for until the member carries the real name, before the
        // account gate is tried.
        resume(pass);
        awaitMember(member -> member.getIsRealName() == 1);
        // The opening dialog is reached through the secret-question row; after the account is
        // opened every row leads to its account page.
        openAccountThrough(pass, R.id.rl_pay_question_reset, phone);
        Object[][] pages = {{R.id.rl_pay_pass_change, "修改交易密码", "memberPayPasswordModify"}, {R.id.rl_pay_pass_reset,
                "重置交易密码", "memberPayPasswordReset"}, {R.id.rl_pay_question_reset, "修改密保问题", "memberSecretQuestionReset"}};
        for (Object[] row : pages) {
            tap(pass, (Integer) row[0]);
            assertAccountPage(pass, (String) row[1], (String) row[2]);
        }
    }

    @Test
    public void loginPasswordChangesAfterTheChecksAndTheNewOneLogsIn() {
        String phone = "13900130008";
        SettingActivityNew settings = settings(mine(phone));
        tap(settings, R.id.rl_pass_manage);
        SettingLoginPassActivity pass = open(settings, SettingLoginPassActivity.class);
        // Checks run old, new, then repeat: with the repeat still empty, the empty-new-password
        // toast shows even after a new password is typed.
        assertEquals("旧密码不能为空!", toastOf(pass, R.id.tv_change_pass));
        type(pass, R.id.et_old_pass, "wrong123");
        assertEquals("新密码不能为空!", toastOf(pass, R.id.tv_change_pass));
        type(pass, R.id.et_pass, "xyz67890");
        assertEquals("新密码不能为空!", toastOf(pass, R.id.tv_change_pass));
        type(pass, R.id.et_pass_again, "xyz67899");
        // Two different new values are refused before any request is sent.
        assertEquals("两次密码不一致", toastOf(pass, R.id.tv_change_pass));
        type(pass, R.id.et_pass_again, "xyz67890");
        // A wrong old password passes the screen's checks and is refused by the server after the
        // request.
        tap(pass, R.id.tv_change_pass);
        awaitToast("原密码错误");
        type(pass, R.id.et_old_pass, PASSWORD);
        tap(pass, R.id.tv_change_pass);
        awaitToast("密码修改成功,重新登录");
        // A successful change clears the member and leads to the login screen.
        assertNull(MyApplication.getInstance().memberInfo);

        LoginActivity login = open(pass, LoginActivity.class);
        // The old password must now fail and the new one log in to the main screen.
        logInAgain(login, phone, PASSWORD);
        awaitToast("用户名或密码错误");
        logInAgain(login, phone, "xyz67890");
        open(login, MainActivity.class);
    }

    @Test
    public void phoneChangesAfterCodesOnTheOldAndTheNewPhone() {
        String phone = "13900130009";
        String newPhone = "13900130019";
        SettingActivityNew settings = settings(mine(phone));
        tap(settings, R.id.rl_phonenum);
        SettingPhoneActivity old = open(settings, SettingPhoneActivity.class);
        // The old-phone screen wants the image code before the SMS code; the code is read from the
        // server once the image has loaded.
        assertEquals("请输入图片验证码", toastOf(old, R.id.tv_change_phone));
        type(old, R.id.et_pic_code, captcha(old));
        assertEquals("请输入短信验证码", toastOf(old, R.id.tv_change_phone));
        tap(old, R.id.tv_get_code);
        awaitToast("验证码已发送");
        // The SMS code is the one the server last sent to the old phone.
        type(old, R.id.et_code, server.lastSms(phone));
        tap(old, R.id.tv_change_phone);

        SettingChangePhoneNextActivity next = open(old, SettingChangePhoneNextActivity.class);
        // Ten digits fail the phone format check on the second screen.
        type(next, R.id.et_phone, "1390013001");
        assertEquals("请输入正确手机号格式", toastOf(next, R.id.tv_get_code));
        type(next, R.id.et_phone, newPhone);
        assertEquals("请输入图片验证码", toastOf(next, R.id.tv_get_code));
        type(next, R.id.et_pic_code, captcha(next));
        // The SMS check runs on the change button, while the phone and image checks run on the
        // get-code button.
        assertEquals("请输入短信验证码", toastOf(next, R.id.tv_change_phone));
        tap(next, R.id.tv_get_code);
        awaitToast("验证码已发送");
        type(next, R.id.et_code, server.lastSms(newPhone));
        tap(next, R.id.tv_change_phone);
        awaitToast("修改成功，请您牢记新手机号");
        // The change clears the member, and the login must then work with the new phone and the
        // old password.
        assertNull(MyApplication.getInstance().memberInfo);

        LoginActivity login = open(next, LoginActivity.class);
        logInAgain(login, newPhone, PASSWORD);
        open(login, MainActivity.class);
    }

    /**
     * Fills the login form and taps login; callers wait for the outcome, a toast or the main
     * screen.
     */
    private static void logInAgain(LoginActivity login, String phone, String password) {
        type(login, R.id.et_username, phone);
        type(login, R.id.et_pass, password);
        tap(login, R.id.tv_login);
    }

    /** Waits for the captcha image; answers its code, read on the stand-in. */
    private static String captcha(Activity screen) {
        ImageView image = screen.findViewById(R.id.iv_verify_code);
        // The image counts as loaded once it holds a bitmap; only then is the server's last
        // captcha the one shown.
        waitUntil("captcha image", () -> image.getDrawable() instanceof BitmapDrawable);
        return server.lastCaptcha();
    }

    @Test
    public void aboutShowsTheVersionAndClearsTheCache() throws Exception {
        MainActivity main = mine("13900130011");
        File cached = new File(main.getCacheDir(), "cached0011.bin");
        // 2 << 20 is 2,097,152 bytes, so the cache size shown ends in MB before clearing.
        Files.write(cached.toPath(), new byte[2 << 20]);
        SettingActivityNew settings = settings(main);
        tap(settings, R.id.rl_about);
        SettingInputActivity about = open(settings, SettingInputActivity.class);
        assertEquals("V1.0", text(about, R.id.tv_version));
        assertTrue(text(about, R.id.tv_clear).endsWith("MB"));
        // The update check is waited for because its reply arrives after the screen opens.
        waitUntil("version checked", () -> text(about, R.id.tv_update).equals("当前已是最新版本"));
        assertEquals("清除缓存成功", toastOf(about, R.id.rl_clear));
        // After clearing, the size reads 0K and the written file is gone.
        assertEquals("0K", text(about, R.id.tv_clear));
        assertFalse(cached.exists());
    }

    @Test
    public void devicesShowThisAndTheOtherDeviceWhichGoesOffline() throws Exception {
        String phone = "13900130012";
        MainActivity main = mine(phone);
        server.setRealName(phone, "孙八", "110105198001010059");
        String[] other = {""};
        // Logs in from the second device; the ticket is cut from the JSON reply and the session
        // cookie kept in other.
        String ticket = call("/member/login", "phone=" + phone + "&password=" + PASSWORD, other).replaceAll(".*\"ticket\":\"([^\"]+).*", "$1");
        // The second login completes with the real name and ID number set above and the ticket, in
        // the same session.
        call("/member/loginByCard", "realName=%E5%AD%99%E5%85%AB&certNo=110105198001010059&loginEventId=" + ticket, other);
        SettingActivityNew settings = settings(main);
        tap(settings, R.id.rl_my_device);
        DeviceManageActivity devices = open(settings, DeviceManageActivity.class);
        ViewGroup rows = devices.findViewById(R.id.ll_device_history_login_content);
        // Only the other device is listed as a row; this device is shown in its own name field,
        // equal to the app's deviceInfo.
        waitUntil("devices", () -> rows.getChildCount() == 1);
        assertEquals(MyApplication.getInstance().deviceInfo, text(devices, R.id.tv_device_history_name));
        // The regex drops the field that starts with four digits and a dash, leaving the model and
        // the offline button.
        assertEquals("[Pixel, 下线]", visibleTexts(rows).toString().replaceAll(", \\d{4}-.*?,", ","));

        tap(rows.findViewById(R.id.tv_device_history_logout));
        awaitToast("下线成功");
        waitUntil("device gone", () -> rows.getChildCount() == 0);
        // After going offline, the second device's session is refused with httpCode 401.
        assertTrue(call("/loginEvent/list", "", other).contains("\"httpCode\":401"));
    }

    /** A request from the member's other phone (imei-other, model Pixel) to the stand-in, in its session. */
    private static String call(String path, String form, String[] cookie) throws Exception {
        // Every call names the second device by its imei and model in the query string.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path + "?imei=imei-other&model=Pixel").openConnection();
        http.setRequestProperty("Cookie", cookie[0]);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.setDoOutput(true);
        // Writing the form body sends the request; setDoOutput makes it carry a body.
        http.getOutputStream().write(form.getBytes("UTF-8"));
        String session = http.getHeaderField("Set-Cookie");
        // Only the name=value part before the first ';' is kept, and a reply without Set-Cookie
        // keeps the previous session.
        cookie[0] = session == null ? cookie[0] : session.split(";")[0];
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void inviterIsBoundOnceAfterTheChecks() {
        // A second member is added first so its phone can be bound as the inviter.
        server.addMember("13900130113", PASSWORD, "imei-13900130113");
        SettingActivityNew settings = settings(mine("13900130013"));
        tap(settings, R.id.rl_my_invite);
        View dialog = dialog("填写邀请人");
        // Empty input and a ten-digit number are refused before any request; an unknown 11-digit
        // phone is refused by the server.
        assertEquals("请输入邀请人手机号码", toastOf(dialog.findViewById(R.id.rl_ok)));
        type(dialog, R.id.et_phone, "1390013011");
        assertEquals("手机号码格式不正确", toastOf(dialog.findViewById(R.id.rl_ok)));
        type(dialog, R.id.et_phone, "13900139999");
        tap(dialog.findViewById(R.id.rl_ok));
        awaitToast("邀请人不存在");

        tap(settings, R.id.rl_my_invite);
        dialog = dialog("填写邀请人");
        type(dialog, R.id.et_phone, "13900130113");
        tap(dialog.findViewById(R.id.rl_ok));
        awaitToast("绑定成功");
        // The binding is confirmed by the reloaded member's invite phone before the row's masked
        // value is checked.
        waitUntil("bound on the stand-in", () -> "13900130113".equals(MyApplication.getInstance().memberInfo.getInvitePhone()));
        assertEquals("139****0113", text(settings, R.id.tv_my_invite));
        // Once bound, the row only toasts and shows no new dialog, checked by the unchanged dialog
        // count.
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertEquals("已绑定邀请人", toastOf(settings, R.id.rl_my_invite));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void signatureDialogShowsTheImageAndOpensTheSigningPage() {
        String phone = "13900130014";
        MainActivity main = mine(phone);
        server.setRealName(phone, "周九", "110105198001010067");
        SettingActivityNew settings = settings(main);
        // Waiting for the real name first means the tap opens the signature dialog, not the
        // real-name gate.
        waitUntil("real name", () -> text(settings, R.id.tv_shiming).equals("已实名认证"));
        tap(settings, R.id.rl_sign);
        // The dialog is checked once its image address from the server's /sign/ path has arrived.
        waitUntil("signature dialog", () -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .toString().matches(".*我的签名, \\[image " + server.baseUrl() + "/sign/\\d+\\.png].*"));
        answer("我的签名", "修改签名");
        assertEquals("设置签名 https://www.portal.example/zqsign.html mine", page(settings));
    }

    @Test
    public void accountOpeningPageOpensAndTheAccountStaysUnopenedUntilTheTestOpensIt() {
        String phone = "13900130015";
        MainActivity main = mine(phone);
        server.setRealName(phone, "吴十", "110105198001010075");
        SettingActivityNew settings = settings(main);
        waitUntil("real name", () -> text(settings, R.id.tv_shiming).equals("已实名认证"));
        // Visiting the opening page twice leaves the account unopened; only the server call below
        // opens it.
        for (int i = 0; i < 2; i++) {
            tap(settings, R.id.rl_kaihu);
            answer("您未开户绑卡,是否开户?", "确定");
            assertAccountPage(settings, "开户绑卡", "createActivateMember");
            // back on settings, which reloads the member; waited for, so no older reply lands after the last
            MemberInfo before = MyApplication.getInstance().memberInfo;
            resume(settings);
            awaitMember(member -> member != before);
        }
        server.openAccount(phone);
        resume(settings);
        awaitMember(member -> member.getIdentification() == 1);
        // Once opened, the account row only toasts.
        assertEquals("已经开户绑卡", toastOf(settings, R.id.rl_kaihu));
    }

    @Test
    public void memberRowsTappedBeforeTheMemberLoadsDoNothingUntilItHas() {
        mine("13900130016");
        SettingActivityNew[] settings = new SettingActivityNew[1];
        // While the server holds its replies, neither screen has a member, so the taps on the
        // member rows start nothing.
        server.holdReplies(() -> {
            SettingActivity old = launch(SettingActivity.class, new Intent());
            for (int row : new int[] {R.id.rl_phonenum, R.id.rl_shiming, R.id.rl_pay_pass}) {
                tap(old, row);
            }
            assertNull(shadowOf(old).peekNextStartedActivity());
            settings[0] = launch(SettingActivityNew.class, new Intent());
            for (int row : new int[] {R.id.rl_shiming, R.id.rl_sign, R.id.rl_kaihu}) {
                tap(settings[0], row);
            }
        });
        // Once the replies are released the member loads, shown by the real-name row's prompt.
        waitUntil("member", () -> text(settings[0], R.id.tv_shiming).equals("为保证交易各方面利益，请完成实名认证"));
        // After loading, the account row raises the real-name dialog first, since the member has
        // no real name.
        tap(settings[0], R.id.rl_kaihu);
        answer("您尚未实名认证,是否认证?", "取消");
    }
}
