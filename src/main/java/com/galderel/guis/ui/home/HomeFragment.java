/*
 * Shows the home screen: a banner pager, news rows, a scrolling notice line and a three-step
 * onboarding indicator. initView sets up the status bar and asks the presenter to load member info
 * and type parameters. The presenter answers through the HomeView callbacks, which fill the views
 * and stop the pull-to-refresh spinner. newerStep is derived from the member info and controls
 * both the step indicator and which step taps take effect. Member info is reloaded on
 * pull-to-refresh, on RefreshHomeData events from RxBus and on a local "user_register_success"
 * broadcast. onDestroy stops banner scrolling, disposes the RxBus subscription and unregisters the
 * receiver.
 */
package com.galderel.guis.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.presenter.home.HomePresenter;
import com.galderel.guis.base.fragment.AbstractRootFragment;
import com.galderel.guis.contract.home.HomeContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.Model.home.BannerBean;
import com.galderel.guis.core.Model.home.NewsBean;
import com.galderel.guis.core.Model.rx.JumpNavigation;
import com.galderel.guis.core.Model.rx.RefreshHomeData;
import com.galderel.guis.ui.home.activity.BusinessInfoActivity;
import com.galderel.guis.ui.home.activity.NewsActivity;
import com.galderel.guis.ui.home.adapter.ClassHonorPageAdapter;
import com.galderel.guis.ui.login.RegisterActivity;
import com.galderel.guis.ui.mine.activity.VerifiedActivity;
import com.galderel.guis.utils.CommonUtils;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.WebUtils;
import com.galderel.guis.utils.system.StatusBarUtils;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户交互首页
 */
public class HomeFragment extends AbstractRootFragment<HomePresenter> implements HomeContract.HomeView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The id order fixes the list order handed to presenter.updateStepIndicator: register, real,
     * then invest. The same order holds for newerIvList.
     */
    @BindViews({R.id.tv_newer_registe, R.id.tv_newer_real, R.id.tv_newer_invest})
    List<TextView> newerTvList;
    @BindViews({R.id.iv_newer_registe, R.id.iv_newer_real, R.id.iv_newer_invest})
    List<ImageView> newerIvList;
    /**
     * The two arrows sit between the three steps.
     */
    @BindViews({R.id.iv_home_newer_arrow_one, R.id.iv_home_newer_arrow_two})
    List<ImageView> newerArrowList;

    /**
     * Holds the RefreshHomeData subscription so onDestroy can dispose it.
     */
    private Disposable rxSubscription;

    @BindView(R.id.view_home_status_bar_placeholder)
    View sbPlaceHolder;
    @BindView(R.id.vp_banner)
    ViewPager vp_banner;
    @BindView(R.id.ll_home_news_layout)
    LinearLayout newsLayout;

    @BindView(R.id.tv_notice_text)
    VerticalTextview verticalTextview;

    /**
     * The member last shown by showMemberInfo; showLoggedOut sets it back to null.
     */
    private MemberInfo memberInfo;
    /**
     * Created on the first showBanners call and reused afterwards.
     */
    private ClassHonorPageAdapter bannerAdapter;
    /**
     * 0 means logged out. 1 means logged in with getIsRealName() other than 1. 2 means
     * getIsRealName() is 1. newerClick compares against these values.
     */
    private int newerStep = 0;


    private List<ClassHonorPageAdapter> bannerAdapters = new ArrayList<>();

    public HomeFragment() {

    }

    /**
     * Stores the arguments under the keys "param1" and "param2".
     */
    public static HomeFragment newInstance(boolean param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putBoolean("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setupStatusBar();
        presenter.loadMemberInfo(context);
        subscribeRefreshHomeData();
        presenter.loadTypeParams(context);
        // A pull-to-refresh reloads only member info. The spinner is finished in showBanners or
        // onHomeDataFailed.
        mRefreshLayout.setOnRefreshListener(layout -> {
            presenter.loadMemberInfo(context);
        });
        // The version check runs only while the application's firstLaunch flag is set.
        if (MyApplication.getInstance().firstLaunch) {
            presenter.checkAppVersion(context);
        }
    }

    private void subscribeRefreshHomeData() {
        // Every RefreshHomeData posted anywhere on RxBus reloads member info until onDestroy
        // disposes this.
        rxSubscription = RxBus.getInstance().toObservable(RefreshHomeData.class).subscribe(data -> {
            presenter.loadMemberInfo(context);
        });
    }

    private void stopBannerScroll() {
        // bannerAdapter stays null until the first banners arrive, so there may be nothing to
        // stop.
        if (bannerAdapter != null) {
            bannerAdapter.stopAutoScroll();
        }
    }


    private void setupStatusBar() {
        // Dark status bar icons are requested for the light page background.
        StatusBarUtils.setStatusBarDarkMode(true, context);
        // 给占位条设置高度
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(context));
        sbPlaceHolder.setLayoutParams(params);
    }

    /**
     * All four business views lead to the same BusinessInfoActivity.
     */
    @OnClick({R.id.tv_home_business_detail, R.id.fl_home_business_left, R.id.fl_home_business_right1, R.id.fl_home_business_right2})
    public void goToBusinessInfo()
    {
        startActivity(new Intent(context, BusinessInfoActivity.class));
    }

    @OnClick(R.id.tv_home_news_detail)
    public void goToNewsList()
    {
        startActivity(new Intent(context, NewsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home;
    }

    @Override
    protected void loadData() {
        presenter.loadMemberInfo(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Auto scroll is stopped here so the banner does not keep advancing after the fragment is
        // gone.
        stopBannerScroll();
        if (rxSubscription != null) {
            rxSubscription.dispose();
        }
        if (registerSuccessReceiver != null) {
            LocalBroadcastHelper.getInstance(context).unregisterReceiver(registerSuccessReceiver);
        }
    }

    @Override
    public void showBanners(List<BannerBean.TopBean> topBeans) {
        showNormalView();
        // The spinner is finished only if a pull-to-refresh is running, since banners also arrive
        // from non-refresh loads.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        setupBannerAdapter(topBeans);
    }

    private void setupBannerAdapter(List<BannerBean.TopBean> banners) {
        // The first call creates the adapter and attaches it to the pager. Later calls stop the
        // running scroll before the data is swapped, so scrolling restarts once on the new list.
        if (bannerAdapter == null) {
            bannerAdapter = new ClassHonorPageAdapter(context, vp_banner);
            bannerAdapters.add(bannerAdapter);
            vp_banner.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.stopAutoScroll();
        }
        bannerAdapter.setBannerData(banners);
        bannerAdapter.notifyDataSetChanged();
        bannerAdapter.startAutoScroll();
        // Two pages are kept on each side of the current one. The pager then starts at item 1
        // rather than 0.
        vp_banner.setOffscreenPageLimit(2);
        vp_banner.setCurrentItem(1);
        // The notification tip is requested on every banner load while system notifications are
        // off for the app.
        if (!CommonUtils.isNotificationEnabled(context)) {
            presenter.showNotificationTip(context);
        }
    }

    @Override
    public void showNews(List<NewsBean> newsBeans) {
        renderNewsItems(newsBeans);
    }

    /**
     * Clears the old rows first, so each call leaves exactly one inflated row per NewsBean. The
     * presenter fills each row. An empty list leaves the layout empty.
     */
    private void renderNewsItems(List<NewsBean> newsBeans) {
        newsLayout.removeAllViews();
        for (int i = 0; i < newsBeans.size(); i++) {
            View view = View.inflate(context, R.layout.item_home_news, null);
            presenter.bindNewsItem(context, view, newsBeans.get(i));
            newsLayout.addView(view);
        }
    }

    /**
     * Reused between calls and cleared at the start of each showNotices.
     */
    private ArrayList<String> noticeTexts = new ArrayList<>();

    @Override
    public void showNotices(List<NewsBean> newsBeans) {
        noticeTexts.clear();
        for (NewsBean newsBean : newsBeans) {
            noticeTexts.add(newsBean.getName());
        }
        verticalTextview.setTextList(noticeTexts);
        verticalTextview.setText(13f, 0, Color.parseColor("#a5a5a5"));
        verticalTextview.setTextStillTime(5000);
        verticalTextview.setAnimTime(200);
        verticalTextview.setOnItemClickListener(position -> openNewsDetail(newsBeans, position));
        verticalTextview.startAutoScroll();
    }

    private void openNewsDetail(List<NewsBean> newsBeans, int position) {
        // The item's id is put into the article-detail address, which opens in a web page with a
        // fixed title.
        String url = String.format("https://www.portal.example/webview/index.html#/articledetail?id=%s", newsBeans.get(position).getId());
        WebUtils.openWebPage(context, "公告", url);
    }

    @Override
    public void showLoggedOut() {
        memberInfo = null;
        newerStep = 0;
        presenter.updateStepIndicator(newerStep, context, newerTvList, newerIvList, newerArrowList);
    }

    @Override
    public void onHomeDataFailed() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        MyApplication.getInstance().memberInfo = memberInfo;
        this.memberInfo = memberInfo;
        newerStep = 1;
        if (memberInfo.getIsRealName() == 1) {
            newerStep = 2;
        }
        presenter.updateStepIndicator(newerStep, context, newerTvList, newerIvList, newerArrowList);
    }

    @OnClick({R.id.iv_newer_registe, R.id.tv_newer_registe, R.id.iv_newer_bank, R.id.tv_newer_bank, R.id.iv_newer_real, R.id.tv_newer_real, R.id.iv_newer_invest, R.id.tv_newer_invest})
    public void newerClick(View v) {
        // Each step acts only in its own state. Register needs step 0, real needs step 1, and
        // invest needs step 2 or more, where it posts JumpNavigation(1) on RxBus. Taps in any
        // other state return without effect. The bank views do nothing.
        switch (v.getId()) {
            case R.id.iv_newer_registe:
            case R.id.tv_newer_registe:
                if (newerStep != 0) return;
                context.startActivity(new Intent(context, RegisterActivity.class));
                break;
            case R.id.iv_newer_bank:
            case R.id.tv_newer_bank:

                break;
            case R.id.iv_newer_real:
            case R.id.tv_newer_real:
                if (newerStep != 1) return;
                startActivity(new Intent(context, VerifiedActivity.class));
                break;
            case R.id.iv_newer_invest:
            case R.id.tv_newer_invest:
                if (newerStep < 2) return;
                RxBus.getInstance().post(new JumpNavigation(1));
                break;
        }
    }

    /**
     * Guards against registering the receiver again on each onResume.
     */
    private boolean filterRegistered = false;

    BroadcastReceiver registerSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // After a registration succeeds, member info and type parameters are both reloaded, as
            // in initView.
            if (TextUtils.equals(intent.getAction(), "user_register_success")) {
                presenter.loadMemberInfo(HomeFragment.this.context);
                presenter.loadTypeParams(HomeFragment.this.context);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        registerLoginReceiver();
    }

    private void registerLoginReceiver() {
        if (!filterRegistered) {
            IntentFilter intentFilter = new IntentFilter("user_register_success");
            LocalBroadcastHelper.getInstance(context).registerReceiver(registerSuccessReceiver, intentFilter);
            filterRegistered = true;
        }
    }

}
