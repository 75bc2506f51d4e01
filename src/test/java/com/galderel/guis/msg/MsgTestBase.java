package com.galderel.guis.msg;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galderel.guis.AppTestBase;
import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.ui.mine.activity.MsgActivity;

/** Helpers of the message tests. */
abstract class MsgTestBase extends AppTestBase {

    /** Logs in, has the stand-in mark the member a system user, and shows the Mine tab with it. */
    static MainActivity logInAsSystemUser(String phone) {
        MainActivity main = logIn(phone, "abc12345");
        server.setSysUser(phone, 1);
        clickText(main.findViewById(R.id.view_bottom), "我的");
        waitUntil("member info", () -> MyApplication.getInstance().memberInfo.getSysUser() == 1);
        return main;
    }

    /** Opens 消息 from the Mine tab as a system user. */
    static MsgActivity openMessageCenter(String phone) {
        MainActivity main = logInAsSystemUser(phone);
        clickText(main.findViewById(R.id.fl_content), "消息");
        return follow(main, MsgActivity.class);
    }

    /** The view of the message center's page (its fragment's). */
    static View page(MsgActivity msg, int position) {
        ViewPager pager = msg.findViewById(R.id.vp_choose);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static int shownPage(MsgActivity msg) {
        return ((ViewPager) msg.findViewById(R.id.vp_choose)).getCurrentItem();
    }

    static boolean shows(View view, String text) {
        return visibleTexts(view).toString().contains(text);
    }
}
