/*
 * Runs the screen titled "核销计划", which has three tabs. Each tab is backed by one fragment, and all
 * three fragments sit stacked in one container. The screen also shows summary rows of unreceived
 * and received amounts. initViews reads the starting tab from the "index" extra. initTabs then
 * adds every fragment in a single transaction, and the screen is filled from the application-wide
 * memberInfo before the presenter reloads it. Tab clicks go through onViewClicked, which sets
 * which summary row is visible and then calls switchTab to recolor the titles and choose the shown
 * fragment. Fresh data arrives through showMemberInfo or through the "update_member_info" local
 * broadcast, which re-reads the stored application copy.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.presenter.mine.MemberInfoPresenter2;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.MemberAddContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.ui.mine.fg.AlreadyMoneyPlanFg;
import com.galderel.guis.ui.mine.fg.CalanderPlanFg;
import com.galderel.guis.ui.mine.fg.WaitMoneyPlanFg;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.LocalBroadcastHelper;

@ParallaxBack
public class OffPlanActivity2 extends BaseActivity<MemberInfoPresenter2> implements MemberAddContract.MemberAddView {

    /**
     * tv1, tv2 and tv3 are the tab titles. The active title is colored #ff5900 and the others
     * #333333. tv11, tv22 and tv33 are set to GONE in every branch that changes tabs.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * This field is named tv33 but bound to R.id.tv133, and the binding class keeps the same
     * pairing.
     */
    @BindView(R.id.tv133)
    TextView tv33;
    /**
     * The single container that holds all three fragments at once. Which fragment the user sees
     * depends only on show and hide calls.
     */
    @BindView(R.id.returned_money_info_fragment)
    FrameLayout returnedMoneyInfoFragment;

    /**
     * 日历
     */
    CalanderPlanFg calendarPlanFg;
    /**
     * 待收本金
     */
    WaitMoneyPlanFg waitMoneyPlanFg;
    /**
     * 已收账单
     */
    AlreadyMoneyPlanFg alreadyMoneyPlanFg;

    /**
     * Set once in initTabs and then reused by switchTab for every later tab change.
     */
    FragmentManager fragmentManager;
    /**
     * Holds the most recent transaction. A committed transaction cannot be committed again, so
     * each switch replaces this field with a fresh one.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * These views hold the unreceived total, principal and interest. Their row, llWait, is visible
     * only for tab index 1 or after a click on rl2.
     */
    @BindView(R.id.tv_total_wait)
    TextView tvTotalWait;
    @BindView(R.id.tv_benjin_wait)
    TextView tvBenjinWait;
    @BindView(R.id.tv_zhangdie_wait)
    TextView tvSparWait;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    /**
     * These views hold the received total, principal and interest. Their row, llTotalAlready, is
     * visible only for tab index 2 or after a click on rl3.
     */
    @BindView(R.id.tv_total_already)
    TextView tvTotalAlready;
    @BindView(R.id.tv_benjin_already)
    TextView tvBenjinAlready;
    @BindView(R.id.tv_zhangdie_already)
    TextView tvSparAlready;
    @BindView(R.id.ll_already)
    LinearLayout llTotalAlready;
    /**
     * Every branch in this class sets llCalendar to GONE, including the calendar tab.
     */
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    @BindView(R.id.tv_total_calendar)
    TextView tvTotalCalendar;

    /**
     * A 0-based index: 0 is calendar, 1 is waiting and 2 is received. Any other value skips every
     * branch in initTabs, so all three fragments are added with no show or hide call. Clicks do
     * not update this field.
     */
    private int currentTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_off_plan_new;
    }

    /**
     * currentTab must be read before initTabs, which builds the views and fragments from it.
     * Cached amounts are shown first so the screen is filled before presenter.loadMemberInfo
     * delivers through showMemberInfo.
     */
    @Override
    protected void initViews() {
        //获取tab标识
        currentTab = getIntent().getIntExtra("index", 0);
        registerUpdateReceiver();
        setTopbarTitle("核销计划");
        getTopbar().init();
        initTabs();
        registerUpdateReceiver();
        // The application copy is null until some load has stored it. showAccountInfo calls
        // methods on its argument, so it is skipped in that case.
        if (MyApplication.getInstance().memberInfo != null) {
            showAccountInfo(MyApplication.getInstance().memberInfo);
        }
        // The result returns through showMemberInfo, which overwrites the cached amounts drawn
        // just above.
        presenter.loadMemberInfo(activity);

    }

    /**
     * Applies currentTab three times: to summary row visibility, to title colors, and to which
     * fragment the first transaction shows. For example, an index of 2 makes llTotalAlready
     * visible, colors tv3 #ff5900, and shows alreadyMoneyPlanFg while hiding the other two.
     */
    private void initTabs() {
        if (currentTab == 0) {
            llCalendar.setVisibility(View.GONE);
            llWait.setVisibility(View.GONE);
            llTotalAlready.setVisibility(View.GONE);
        } else if (currentTab == 1) {
            llCalendar.setVisibility(View.GONE);
            llWait.setVisibility(View.VISIBLE);
            llTotalAlready.setVisibility(View.GONE);
        } else if (currentTab == 2) {
            llCalendar.setVisibility(View.GONE);
            llWait.setVisibility(View.GONE);
            llTotalAlready.setVisibility(View.VISIBLE);
        }

        if (currentTab == 0) {
            tv1.setTextColor(Color.parseColor("#ff5900"));
            tv11.setVisibility(View.GONE);
            tv2.setTextColor(Color.parseColor("#333333"));
            tv22.setVisibility(View.GONE);
            tv3.setTextColor(Color.parseColor("#333333"));
            tv33.setVisibility(View.GONE);
        } else if (currentTab == 1) {
            tv1.setTextColor(Color.parseColor("#333333"));
            tv11.setVisibility(View.GONE);
            tv2.setTextColor(Color.parseColor("#ff5900"));
            tv22.setVisibility(View.GONE);
            tv3.setTextColor(Color.parseColor("#333333"));
            tv33.setVisibility(View.GONE);
        } else if (currentTab == 2) {
            tv1.setTextColor(Color.parseColor("#333333"));
            tv11.setVisibility(View.GONE);
            tv2.setTextColor(Color.parseColor("#333333"));
            tv22.setVisibility(View.GONE);
            tv3.setTextColor(Color.parseColor("#ff5900"));
            tv33.setVisibility(View.GONE);
        }
        //创建三个fragment
        calendarPlanFg = CalanderPlanFg.newInstance(false, "");
        waitMoneyPlanFg = WaitMoneyPlanFg.newInstance(false, 0);
        alreadyMoneyPlanFg = AlreadyMoneyPlanFg.newInstance(false, 1);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.returned_money_info_fragment,
                calendarPlanFg, "waitReturnMoneyFragment");
        fragmentTransaction.add(R.id.returned_money_info_fragment, waitMoneyPlanFg, "waitReturnMoneyCalendarFragment");
        fragmentTransaction.add(R.id.returned_money_info_fragment, alreadyMoneyPlanFg, "alreadyReturnMoneyFragment");

        if (currentTab == 0) {
            fragmentTransaction.show(calendarPlanFg);
            fragmentTransaction.hide(waitMoneyPlanFg);
            fragmentTransaction.hide(alreadyMoneyPlanFg);

        } else if (currentTab == 1) {
            fragmentTransaction.hide(calendarPlanFg);
            fragmentTransaction.show(waitMoneyPlanFg);
            fragmentTransaction.hide(alreadyMoneyPlanFg);

        } else if (currentTab == 2) {
            fragmentTransaction.hide(calendarPlanFg);
            fragmentTransaction.hide(waitMoneyPlanFg);
            fragmentTransaction.show(alreadyMoneyPlanFg);
        }
        // commit only schedules the transaction on the main thread, so the fragments are not yet
        // attached when initViews continues to the next step.
        fragmentTransaction.commit();


    }

    /**
     * The index here is 1-based: 1 is calendar, 2 is waiting and 3 is received. Any other value
     * does nothing. It uses the fragmentManager and fragments set in initTabs.
     */
    private void switchTab(int index) {
        switch (index) {
            case 1:
                tv1.setTextColor(Color.parseColor("#ff5900"));
                tv11.setVisibility(View.GONE);
                tv2.setTextColor(Color.parseColor("#333333"));
                tv22.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#333333"));
                tv33.setVisibility(View.GONE);
                /*
                替换Fragment
                 */
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.show(calendarPlanFg);
                fragmentTransaction.hide(waitMoneyPlanFg);
                fragmentTransaction.hide(alreadyMoneyPlanFg);
                fragmentTransaction.commit();
                break;
            case 2:
                tv1.setTextColor(Color.parseColor("#333333"));
                tv11.setVisibility(View.GONE);
                tv2.setTextColor(Color.parseColor("#ff5900"));
                tv22.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#333333"));
                tv33.setVisibility(View.GONE);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(calendarPlanFg);
                fragmentTransaction.show(waitMoneyPlanFg);
                fragmentTransaction.hide(alreadyMoneyPlanFg);
                fragmentTransaction.commit();
                break;
            case 3:
                tv1.setTextColor(Color.parseColor("#333333"));
                tv11.setVisibility(View.GONE);
                tv2.setTextColor(Color.parseColor("#333333"));
                tv22.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#ff5900"));
                tv33.setVisibility(View.GONE);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(calendarPlanFg);
                fragmentTransaction.hide(waitMoneyPlanFg);
                fragmentTransaction.show(alreadyMoneyPlanFg);
                fragmentTransaction.commit();
                break;
        }
    }


    /**
     * Left empty, so a failed member-info load changes nothing here.
     */
    @Override
    public void onMemberInfoFailed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same instance that registerUpdateReceiver passed to
        // LocalBroadcastHelper, so broadcasts stop reaching this destroyed activity.
        if (updateReceiver != null) {
            LocalBroadcastHelper.getInstance(activity).unregisterReceiver(updateReceiver);
        }
    }


    /**
     * Only performs component injection.
     */
    @Override
    protected void injectPresenter() {
        getComponent().inject(OffPlanActivity2.this);
    }

    private void registerUpdateReceiver() {
        // Matches only the "update_member_info" action, and onReceive checks that action again.
        IntentFilter intentFilter = new IntentFilter("update_member_info");
        LocalBroadcastHelper.getInstance(activity).registerReceiver(updateReceiver, intentFilter);
    }

    /**
     * Redraws from MyApplication's memberInfo rather than from the intent. The sender must
     * therefore set that field first, because showAccountInfo needs a non-null value.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals(intent.getAction(), "update_member_info")) {
                showAccountInfo(MyApplication.getInstance().memberInfo);
            }
        }
    };


    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        // Stores the result on the application so the update receiver, and any later opening of
        // this screen, read this fresh copy.
        MyApplication.getInstance().memberInfo = memberInfo;
        showAccountInfo(memberInfo);
    }


    /**
     * rl1, rl2 and rl3 call switchTab with 1, 2 and 3, which are 1-based, while the summary rows
     * set here follow initTabs for tab indexes 0, 1 and 2.
     */
    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl1:
                llCalendar.setVisibility(View.GONE);
                llWait.setVisibility(View.GONE);
                llTotalAlready.setVisibility(View.GONE);
                switchTab(1);
                break;
            case R.id.rl2:
                llCalendar.setVisibility(View.GONE);
                llWait.setVisibility(View.VISIBLE);
                llTotalAlready.setVisibility(View.GONE);
                switchTab(2);
                break;
            case R.id.rl3:
                switchTab(3);
                llCalendar.setVisibility(View.GONE);
                llWait.setVisibility(View.GONE);
                llTotalAlready.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Writes six amounts through AppUtils.formatPrice, but only when getMemberAccount is non-null.
     * When it is null, the previous text stays. info itself must not be null.
     */
    private void showAccountInfo(MemberInfo info) {
        if (info.getMemberAccount() != null) {
            tvTotalWait.setText(AppUtils.formatPrice(info.getMemberAccount().getUnreceivedAmount()));
            tvBenjinWait.setText(AppUtils.formatPrice(info.getMemberAccount().getUnreceivedPrincipal()));
            tvSparWait.setText(AppUtils.formatPrice(info.getMemberAccount().getUnreceivedInterest()));
            tvTotalAlready.setText(AppUtils.formatPrice(info.getMemberAccount().getReceivedAmount()));
            tvBenjinAlready.setText(AppUtils.formatPrice(info.getMemberAccount().getReceivedPrincipal()));
            tvSparAlready.setText(AppUtils.formatPrice(info.getMemberAccount().getReceivedInterest()));
        }

    }


}
