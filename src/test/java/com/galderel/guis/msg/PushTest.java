/*
 * Sends pushes to the app as broadcasts, the way the push service would deliver them. It then
 * checks the unread count kept in AppPrefs, the badge on the main screen, and which activity
 * opening a notification starts. The pushType inside extraMap picks the target: "11" opens the
 * message center on good news, "6" opens it on bulletins, and while logged out "10" opens
 * MainActivity. The last two tests follow the cloud push service's device tags: a login through
 * the UI adds the phone, a logout removes it, and a login after MainActivity was destroyed adds
 * nothing.
 */
package com.galderel.guis.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.ui.mine.activity.MsgActivity;
import com.galderel.guis.ui.mine.activity.SettingActivityNew;
import com.galderel.guis.utils.AppPrefs;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Push: notifications received and opened; push tags following login and logout. */
public class PushTest extends MsgTestBase {

    /** The push service hands a push to the app as a broadcast (see the stand-in MessageReceiver). */
    private static void push(String action, String pushType) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps the broadcast to this app's receivers, and pushType travels as a JSON
        // string in the "extraMap" extra.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra("title", "新消息")
                .putExtra("summary", "您有一条新消息").putExtra("extraMap", "{\"pushType\":\"" + pushType + "\"}"));
        // Idling runs the receiver's work before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent routed() {
        // Each call takes the next recorded intent off the application's shadow, so calls must
        // follow the order in which activities were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int unread() {
        // Reads the count that the receiver keeps, not the badge.
        return AppPrefs.getMsgCount(RuntimeEnvironment.getApplication());
    }

    @Test
    public void notificationRaisesTheBadgeAndOpeningRoutesToItsTab() {
        MainActivity main = logInAsSystemUser("13900160011");
        View badge = main.findViewById(R.id.tv_msg);
        assertEquals(View.GONE, badge.getVisibility());

        push(MessageReceiver.ACTION_RECEIVE, "11");
        push(MessageReceiver.ACTION_RECEIVE, "11");
        // Each received push adds one: two pushes give 2.
        assertEquals(2, unread());
        assertEquals(View.VISIBLE, badge.getVisibility());

        push(MessageReceiver.ACTION_NOTIFICATION_OPENED, "11");
        // Opening one notification takes one off, so 2 becomes 1.
        assertEquals(1, unread());
        Intent open = routed();
        assertEquals(MsgActivity.class.getName(), open.getComponent().getClassName());
        MsgActivity msg = launch(MsgActivity.class, open);
        // Opening the message center clears what is left.
        assertEquals(0, unread());
        // pushType "11" routes to page 2, and to its team list, which the wait below checks.
        assertEquals(2, shownPage(msg));
        View goodNews = page(msg, 2);
        waitUntil("team good news", () -> shows(goodNews, "/img/xibao-team-1.png"));

        push(MessageReceiver.ACTION_NOTIFICATION_OPENED, "6");
        MsgActivity bulletins = launch(MsgActivity.class, routed());
        // pushType "6" routes to the bulletins, page 1.
        assertEquals(1, shownPage(bulletins));
    }

    @Test
    public void loggedOutPushCountsNothingAndOpensMain() {
        push(MessageReceiver.ACTION_RECEIVE, "10");
        // With no member logged in, a received push counts nothing.
        assertEquals(0, unread());
        push(MessageReceiver.ACTION_NOTIFICATION_OPENED, "10");
        assertEquals(MainActivity.class.getName(), routed().getComponent().getClassName());

        // a good-news tab asked for by someone who is no system user falls back to the first tab
        Intent goodNews = new Intent().putExtra("index", 2).putExtra("happyIndex", 1);
        // The tab choice comes from the "index" extra, and the good-news list from "happyIndex".
        MsgActivity msg = launch(MsgActivity.class, goodNews);
        assertEquals(Arrays.asList("业务通知", "公告"), visibleTexts(msg.findViewById(R.id.slb_choose)));
        assertEquals(0, shownPage(msg));
    }

    @Test
    public void loginBindsAndLogoutUnbindsThePushTags() {
        String phone = "13900160012";
        // The member is added with the app's own device id before the login screen is used.
        server.addMember(phone, "abc12345", MyApplication.getInstance().deviceId);
        MainActivity main = launch(MainActivity.class, new Intent());
        clickText(main.findViewById(R.id.view_bottom), "我的");
        LoginActivity login = follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText("abc12345");
        login.findViewById(R.id.tv_login).performClick();
        waitUntil("login", () -> MyApplication.getInstance().memberInfo != null);
        // A login through the login screen binds the phone as a device tag.
        assertTrue(PushServiceFactory.getCloudPushService().getDeviceTags().contains(phone));

        clickText(main.findViewById(R.id.view_bottom), "我的");
        // The Mine tab shows the phone masked, keeping the first three and last four digits:
        // 139****0012.
        waitUntil("member shown", () -> visibleTexts(main.findViewById(R.id.fl_content)).contains("139****0012"));
        clickText(main.findViewById(R.id.fl_content), "设置");
        // settings reloads the member as it opens: waited for, so that reply cannot land after the logout
        MemberInfo shown = MyApplication.getInstance().memberInfo;
        SettingActivityNew settings = follow(main, SettingActivityNew.class);
        // Compares object identity, so the wait ends only when a new MemberInfo has replaced the
        // one held before.
        waitUntil("settings loaded", () -> MyApplication.getInstance().memberInfo != shown);
        clickText(settings.getWindow().getDecorView(), "退出登录");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("logout", () -> MyApplication.getInstance().memberInfo == null);
        // After the logout the phone's tag is gone.
        assertFalse(PushServiceFactory.getCloudPushService().getDeviceTags().contains(phone));
    }

    @Test
    public void aClosedMainBindsNoTagsOnALaterLogin() {
        String phone = "13900160013";
        // MainActivity is destroyed before the login happens, so there is no live main screen to
        // bind the tags.
        new Instrumentation().callActivityOnDestroy(launch(MainActivity.class, new Intent()));
        server.addMember(phone, "abc12345", MyApplication.getInstance().deviceId);
        loginScreen(phone, "abc12345", new Intent());
        assertFalse(PushServiceFactory.getCloudPushService().getDeviceTags().contains(phone));
    }
}
