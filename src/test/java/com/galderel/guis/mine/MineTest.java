/*
 * Drives the Mine tab end to end against the test server: each test logs a new member in with
 * mine, taps rows and answers dialogs through the MineTestBase helpers, and checks which screen or
 * web page each tap starts. Server-side changes such as setRealName, openAccount or markPaid reach
 * the app only after a reload, so each is followed by refresh, a screen that reloads, or a
 * waitUntil on the UI before the next gate is tried. Each test uses its own phone number, so one
 * test's server state is not seen by another.
 */
package com.galderel.guis.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.ui.mine.activity.ChangeAccountActivity;
import com.galderel.guis.ui.mine.activity.ChargeActivity;
import com.galderel.guis.ui.mine.activity.MyPersonalInfoActivity;
import com.galderel.guis.ui.mine.activity.VerifiedActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab and its gates, personal info and the avatar, nickname and account name, real name. */
public class MineTest extends MineTestBase {

    @Test
    public void mineShowsTheMemberAndItsRowsOpenBehindTheGates() {
        String phone = "13900130001";
        // Returns only once Mine shows this member's masked phone, so the member is loaded before
        // any row is tapped.
        MainActivity main = mine(phone);
        assertTrue(text(main, R.id.tv_user_name).startsWith("gs"));
        // Without a real name every one of these rows must raise the real-name dialog; cancelling
        // it must start nothing, which the null check after each tap proves.
        for (int row : new int[] {R.id.tv_recharge, R.id.tv_tixian, R.id.ll_card, R.id.ll_detail, R.id.tv_purchase_record,
                R.id.tv_business_order, R.id.ll_money_wait, R.id.ll_money_off, R.id.tv_off_plan}) {
            tap(main, row);
            answer("您尚未实名认证,是否认证?", "取消");
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // Confirming the same dialog leads to the real-name screen instead.
        tap(main, R.id.tv_purchase_record);
        answer("您尚未实名认证,是否认证?", "确定");
        started(main, "VerifiedActivity");
        // These rows have no gate and open their screens straight away.
        Object[][] rows = {{R.id.ll_user_info, "MyPersonalInfoActivity"}, {R.id.rl_setting, "SettingActivityNew"},
                {R.id.ll_gift, "GiftListActivity"}};
        for (Object[] row : rows) {
            tap(main, (Integer) row[0]);
            started(main, (String) row[1]);
        }
        // page joins title, address and the option extra with spaces, so the trailing null means
        // these pages are opened without an option.
        tap(main, R.id.rl_protocol);
        assertEquals("隐私协议 https://www.app.example/commonhtml/privacy-agreement.html null", page(main));
        tap(main, R.id.rl_help_center);
        assertEquals("帮助中心 https://www.app.example/webview/index.html#/helpcenter null", page(main));
        tap(main, R.id.iv_visit);
        assertEquals("分享 https://www.app.example/webview/index.html#/invite null", page(main));
        tap(main, R.id.rl_service_phone);
        // Confirming the dial dialog starts an activity whose data is the tel: address, read from
        // the started intent.
        answer("确定拨打客服电话400-000-0000？", "确定");
        assertEquals("tel:400-000-0000", shadowOf(main).getNextStartedActivity().getDataString());

        // real-named on the stand-in, brought in by a pull: the account gate and its page come next
        server.setRealName(phone, "李四", "110105198001010016");
        // The pull only counts once the reloaded member carries the real name; tapping before that
        // would still hit the real-name gate.
        refresh(main, member -> member.getIsRealName() == 1);
        // With a real name but no account, recharge now asks to open an account and leads to the
        // account page.
        tap(main, R.id.tv_recharge);
        answer("您未开户绑卡,是否开户?", "确定");
        assertAccountPage(main, "开户绑卡", "createActivateMember");
        rows = new Object[][] {{R.id.ll_detail, "MoneyWaterActivity"}, {R.id.tv_purchase_record, "PurchaseRecordActivity"},
                {R.id.tv_business_order, "BusinessOrderActivity"}, {R.id.ll_money_wait, "OffPlanActivity2"},
                {R.id.ll_money_off, "OffPlanActivity2"}, {R.id.tv_off_plan, "OffPlanActivity2"}};
        // Each screen's "index" extra is appended, -1 when absent: detail -1, purchase record -1,
        // business order -1, money wait 1, money off 2, off plan -1, which concatenates to
        // "-1-1-112-1".
        String index = "";
        for (Object[] row : rows) {
            tap(main, (Integer) row[0]);
            index += started(main, (String) row[1]).getIntExtra("index", -1);
        }
        assertEquals("-1-1-112-1", index);

        // the account opened by the test's own call; a deposit the test marks paid shows in yuan after a pull
        server.openAccount(phone);
        refresh(main, member -> member.getIdentification() == 1);
        // With the account open, withdrawal and the card row open their screens without a dialog.
        tap(main, R.id.tv_tixian);
        started(main, "TiXianActivity");
        tap(main, R.id.ll_card);
        started(main, "BankListActivity");
        tap(main, R.id.tv_recharge);
        ChargeActivity charge = open(main, ChargeActivity.class);
        // Typing 1234 and charging opens a web page whose address carries orderNo; the regex keeps
        // the eight digits after its first eight and passes them to markPaid.
        type(charge, R.id.et_charge_money, "1234");
        tap(charge, R.id.tv_charge);
        assertTrue(server.markPaid(Long.parseLong(page(charge).replaceAll(".*orderNo=\\d{8}(\\d{8}).*", "$1"))));
        // Marking the order paid does not change the balance on screen until the member is
        // reloaded.
        assertEquals("0.00", text(main, R.id.tv_balance));
        // The member's amount is held in hundredths: 1234 becomes 123400, shown as "1234.00".
        refresh(main, member -> member.getMemberAccount().getAmount() == 123400);
        assertEquals("1234.00", text(main, R.id.tv_balance));

        // a push raises the unread badge; 消息 opens the messages and takes it down
        View badge = main.findViewById(R.id.tv_msg);
        assertEquals(View.GONE, badge.getVisibility());
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is limited to the app's own package and uses the push library's receive
        // action with type "message", which is what raises the badge.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName()).putExtra("type", "message"));
        waitUntil("badge", () -> badge.getVisibility() == View.VISIBLE);
        tap(main, R.id.rl_msg);
        started(main, "MsgActivity");
        // Opening the messages hides the badge again at once, without waiting.
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void personalInfoShowsTheSignatureAndTheNewAvatarIsUploadedAndSaved() throws Exception {
        String phone = "13900130002";
        MainActivity main = mine(phone);
        // The signature image is checked only after the real name is loaded.
        server.setRealName(phone, "王五", "110105198001010024");
        refresh(main, member -> member.getIsRealName() == 1);
        MyPersonalInfoActivity info = personalInfo(main);
        // The nickname on the personal info screen is the same name Mine shows.
        assertEquals(text(main, R.id.tv_user_name), text(info, R.id.tv_nickname));
        // The signature shows as one image whose address is the server's /sign/ path with a
        // numeric .png name.
        waitUntil("signature", () -> visibleTexts(info.findViewById(R.id.iv_sign)).toString()
                .matches("\\[\\[image " + server.baseUrl() + "/sign/\\d+\\.png]]"));

        // With storage removed, tapping the avatar only toasts; storage is mounted again because
        // the picker below needs it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals("没有存储卡", toastOf(info, R.id.iv_user_photo));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // camera refused, storage allowed: only the toast, no sheet
        shadowOf(info.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Counting the dialogs shown so far lets the asserts below tell whether the tap added a
        // sheet.
        int sheets = ShadowDialog.getShownDialogs().size();
        tap(info, R.id.iv_user_photo);
        // The permission result answers camera denied and storage granted; one denial is enough
        // for the toast and no sheet.
        answerPermissions(info, new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
        assertEquals("该功能需要相机、存储权限，请到“设置”->“应用程序”->“权限”中设置", ShadowToast.getTextOfLatestToast());
        assertEquals(sheets, ShadowDialog.getShownDialogs().size());
        // both allowed: one tap, one sheet
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(info, R.id.iv_user_photo);
        assertEquals(sheets + 1, ShadowDialog.getShownDialogs().size());
        // The sheet is found by its camera text, and the album choice is tapped.
        answer("相机", "相册");
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // Action and request code are checked in one string, so both must match: the content-pick
        // action followed by 188.
        assertEquals(Intent.ACTION_GET_CONTENT + 188, pick.intent.getAction() + pick.requestCode);
        File image = new File(info.getCacheDir(), "avatar0002.png");
        // Three bytes are enough: the upload needs a readable file, not a real image.
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        awaitToast("更新成功");
        // saved on the stand-in: Mine reloads the member and shows the uploaded file's address
        String avatar = "[image " + server.baseUrl() + "/gszj/userAvatar/avatar0002.png]";
        waitUntil("new avatar on Mine", () -> visibleTexts(main.findViewById(R.id.iv_user_photo)).contains(avatar));
    }

    @Test
    public void nicknameAndAccountNameChangeOnTheServerAndTheAccountNameOnlyOnce() {
        MainActivity main = mine("13900130003");
        MyPersonalInfoActivity info = personalInfo(main);
        tap(info, R.id.rl_nickname);
        ChangeAccountActivity nickname = open(info, ChangeAccountActivity.class);
        // The edit field starts filled with the current nickname.
        assertEquals(text(info, R.id.tv_nickname), text(nickname, R.id.et_account));
        // A single space is rejected as an empty nickname, and an 11-digit phone-like value is
        // refused.
        assertEquals("请填写昵称", changeTo(nickname, " "));
        assertEquals("昵称不能修改成手机号", changeTo(nickname, "13900000000"));
        changeTo(nickname, "砂友");
        awaitToast("修改成功");
        // On success the edit screen finishes, and both personal info and, after its reload, Mine
        // show the new name.
        assertTrue(nickname.isFinishing());
        assertEquals("砂友", text(info, R.id.tv_nickname));
        waitUntil("Mine reloaded", () -> text(main, R.id.tv_user_name).equals("砂友"));

        tap(info, R.id.rl_service_account);
        ChangeAccountActivity account = open(info, ChangeAccountActivity.class);
        assertEquals("请填写账户", changeTo(account, ""));
        // The account name follows the same empty and phone checks as the nickname.
        assertEquals("账户名不能修改成手机号", changeTo(account, "13912345678"));
        changeTo(account, "sandy0003");
        awaitToast("修改成功");
        assertEquals("sandy0003", text(info, R.id.tv_account));
        // Once the account name has been changed, the row only toasts and starts no screen.
        assertEquals("您已经修改过账户名称了", toastOf(info, R.id.rl_service_account));
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    /**
     * Opens personal info from Mine's user row and starts it as Android would.
     */
    private static MyPersonalInfoActivity personalInfo(MainActivity main) {
        tap(main, R.id.ll_user_info);
        return open(main, MyPersonalInfoActivity.class);
    }

    /**
     * Validation toasts come back from the tap directly; for an accepted value the outcome arrives
     * after the HTTP reply, so callers wait for it with awaitToast.
     */
    private static String changeTo(ChangeAccountActivity screen, String value) {
        type(screen, R.id.et_account, value);
        return toastOf(screen, R.id.tv_post);
    }

    @Test
    public void realNameIsSavedAndHomeAndMineFollow() {
        MainActivity main = mine("13900130004");
        // Home's real-name label reads 去认证 before verification and is checked again after it.
        assertEquals("去认证", text(main, R.id.tv_newer_real));
        tap(main, R.id.tv_purchase_record);
        answer("您尚未实名认证,是否认证?", "确定");
        VerifiedActivity verified = open(main, VerifiedActivity.class);
        // Name is checked before the ID number, so the empty-form tap reports the name first.
        assertEquals("请输入姓名", toastOf(verified, R.id.tv_next));
        type(verified, R.id.et_real_name, "赵六");
        assertEquals("请输入身份证号码", toastOf(verified, R.id.tv_next));
        type(verified, R.id.et_card_num, "110105198001010032");
        tap(verified, R.id.tv_next);
        awaitToast("实名认证成功!");
        // The screen finishes only after a delay, so the looper is run forward one second before
        // checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(verified.isFinishing());

        waitUntil("Home follows", () -> text(main, R.id.tv_newer_real).equals("已认证"));
        // Mine's member reloads on its own schedule, so the row is tapped repeatedly until one tap
        // starts a screen instead of raising the gate.
        waitUntil("Mine follows", () -> {
            tap(main, R.id.tv_purchase_record);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        started(main, "PurchaseRecordActivity");
    }
}
