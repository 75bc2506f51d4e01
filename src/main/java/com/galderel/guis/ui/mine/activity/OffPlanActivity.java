/*
 * Shows write-off plan tabs (calendar, pending, done) in a ViewPager with a SlidingTabLayout, plus
 * summary panels of pending and received amounts from the member account. Amounts are drawn from
 * the member info cached on MyApplication at setup. They are drawn again when showMemberInfo
 * delivers fresh info and stores it back on the application, and again on each
 * "update_member_info" local broadcast. The page listener shows only the panel for the selected
 * tab: none for the calendar, llWait for pending and llTotalAlready for done.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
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

import java.util.ArrayList;

/**
 * @description 核销计划
 */
public class OffPlanActivity extends BaseActivity<MemberInfoPresenter2> implements MemberAddContract.MemberAddView {

    @BindView(R.id.tv_total_wait)
    TextView tvTotalWait;
    @BindView(R.id.tv_benjin_wait)
    TextView tvBenjinWait;
    /**
     * Holds the pending interest text taken from getUnreceivedInterest.
     */
    @BindView(R.id.tv_zhangdie_wait)
    TextView tvSparWait;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.tv_total_already)
    TextView tvTotalAlready;
    @BindView(R.id.tv_benjin_already)
    TextView tvBenjinAlready;
    @BindView(R.id.tv_zhangdie_already)
    TextView tvSparAlready;
    @BindView(R.id.ll_already)
    LinearLayout llTotalAlready;
    @BindView(R.id.tv_total_calendar)
    TextView tvTotalCalendar;
    /**
     * Set to GONE for every tab position in this screen, including the calendar.
     */
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    //设置选择器和vp联动

    @BindView(R.id.slb_choose)
    SlidingTabLayout slbChoose;
    @BindView(R.id.vp_choose)
    ViewPager vpChoose;

    /**
     * The order must match the fragments added in initTabs: 0 is the calendar, 1 is pending
     * and 2 is done.
     */
    private String[] titles = {"核销日历", "待核销", "已核销"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starting tab. It stays 0 here, so the pager opens on the calendar with all summary panels
     * hidden.
     */
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_off_plan;
    }

    @Override
    protected void initViews() {
        registerReceiver();
        setTopbarTitle("核销计划");
        getTopbar().showBack();
        //初始化数据
        showAccount(MyApplication.getInstance().memberInfo);
        initTabs();
        presenter.loadMemberInfo(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastHelper.getInstance(activity).unregisterReceiver(updateReceiver);
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    private void initTabs() {
        fragments.add(CalanderPlanFg.newInstance(false, ""));
        fragments.add(WaitMoneyPlanFg.newInstance(false, 0));
        fragments.add(AlreadyMoneyPlanFg.newInstance(false, 1));
        slbChoose.setViewPager(vpChoose, titles, activity, fragments);
        vpChoose.setCurrentItem(index);
        registerReceiver();
        // The page listener is attached only below, after the current item is set, so the
        // hidden-panel state for tab 0 is applied here by hand.
        if (index == 0) {
            llCalendar.setVisibility(View.GONE);
            llWait.setVisibility(View.GONE);
            llTotalAlready.setVisibility(View.GONE);
        }
        // Keeps the summary panels in step with the selected tab. A position outside 0 to 2 leaves
        // visibility as it was.
        vpChoose.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    llCalendar.setVisibility(View.GONE);
                    llWait.setVisibility(View.GONE);
                    llTotalAlready.setVisibility(View.GONE);
                } else if (position == 1) {
                    llCalendar.setVisibility(View.GONE);
                    llWait.setVisibility(View.VISIBLE);
                    llTotalAlready.setVisibility(View.GONE);
                } else if (position == 2) {
                    llCalendar.setVisibility(View.GONE);
                    llWait.setVisibility(View.GONE);
                    llTotalAlready.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the application's cached member info, not any extra on the intent, so the
            // sender must update that cache before broadcasting.
            if (intent != null && TextUtils.equals(intent.getAction(), "update_member_info")) {
                showAccount(MyApplication.getInstance().memberInfo);
            }

        }
    };

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter("update_member_info");
        LocalBroadcastHelper.getInstance(activity).registerReceiver(updateReceiver, filter);
    }

    /**
     * Amounts are formatted with formatPrice and a "元" suffix. Without member info or an account, the
     * labels keep their previous text.
     */
    private void showAccount(MemberInfo memberInfo) {

        if (memberInfo != null && memberInfo.getMemberAccount() != null) {
            tvTotalWait.setText(AppUtils.formatPrice(memberInfo.getMemberAccount().getUnreceivedAmount()) + "元");
            tvBenjinWait.setText(AppUtils.formatPrice(memberInfo.getMemberAccount().getUnreceivedPrincipal()) + "元");
            tvSparWait.setText(AppUtils.formatPrice(memberInfo.getMemberAccount().getUnreceivedInterest()) + "元");
            tvTotalAlready.setText(AppUtils.formatPrice(memberInfo.getMemberAccount().getReceivedAmount()) + "元");
            tvBenjinAlready.setText(AppUtils.formatPrice(memberInfo.getMemberAccount().getReceivedPrincipal()) + "元");
            tvSparAlready.setText(AppUtils.formatPrice(memberInfo.getMemberAccount().getReceivedInterest()) + "元");
        }

    }

    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        // Stored on the application object so the update receiver and later setups read this same
        // info.
        MyApplication.getInstance().memberInfo = memberInfo;
        showAccount(memberInfo);
    }

    /**
     * Left empty, so a failed member-info load changes nothing here.
     */
    @Override
    public void onMemberInfoFailed() {

    }
}
