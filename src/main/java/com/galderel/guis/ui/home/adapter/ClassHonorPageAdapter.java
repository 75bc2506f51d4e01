/*
 * Drives an endlessly looping, auto-advancing banner in a ViewPager. setBannerData pads the list
 * with a copy of the last item in front and the first item at the end, and builds one CardView per
 * entry; instantiateItem hands those prebuilt views to the pager. As the page-change listener, the
 * adapter maps each padding page to its real twin and, once scrolling settles, jumps there without
 * animation. Two Handlers on the constructing thread's looper run the timer: restartHandler
 * schedules an advance, AutoScrollHandler performs it and re-arms itself, and dragging cancels it.
 */
package com.galderel.guis.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.ImageLoader;
import com.galderel.guis.core.Model.home.BannerBean;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.utils.DebugLog;
import com.galderel.guis.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

// Message codes: 1 = scroll to the next page, 2 = stop auto scroll, 3 = restart auto scroll
public class ClassHonorPageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private Activity activity;
    private List<BannerBean.TopBean> bannerItems;
    private List<CardView> cardViews;
    private ViewPager viewPager;
    private AutoScrollHandler autoScrollHandler;

    private final int autoScrollDelay = 5000;
    /**
     * Set when a page is selected and consumed when scrolling goes idle, so the silent jump runs
     * once per selection.
     */
    private boolean needsReposition = false;
    private int bannerCount = 1;
    /**
     * Index, in the padded list, of the real page being shown; padding positions are never stored
     * here.
     */
    private int realPosition;
    private int pageChangedOnce = 0;
    private Handler restartHandler;
    private List<Timer> timers = new ArrayList<>();
    private int lastSelectedPosition = -1;
    private final int pageLimit = 10;

    public ClassHonorPageAdapter(Activity activity, ViewPager viewPager) {
        // Handler() binds to the current thread's looper, so the adapter must be built on a thread
        // that has one. Any message this handler receives, whatever its code, schedules an advance
        // after autoScrollDelay; autoScrollHandler is assigned before any message can be handled.
        restartHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                autoScrollHandler.sendEmptyMessageDelayed(1, autoScrollDelay);
            }
        };
        autoScrollHandler = new AutoScrollHandler();
        this.activity = activity;
        this.bannerItems = new ArrayList<>();
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
    }

    public void setBannerData(List<BannerBean.TopBean> banners) {
        bannerCount = banners.size();

        // Wrap the list with the last item in front and the first item at the end for endless scrolling
        if (banners.size() > 1) {
            // Example: [A,B,C] becomes [C,A,B,C] after the insert, and get(1) is then A, giving
            // [C,A,B,C,A] with the real pages at indices 1 to 3. A single item is left unpadded.
            // The caller's list itself is modified and kept.
            banners.add(0, banners.get(banners.size() - 1));
            banners.add(banners.get(1));
        }

        this.bannerItems = banners;
        cardViews = new ArrayList<>();
        ImageLoader.clearMemoryCache(activity);

        // One card per padded entry, so the duplicates at both ends get their own views, each
        // loading the same image URL as its twin.
        for (int i = 0; i < bannerItems.size(); i++) {
            CardView cardView = new CardView(activity);
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cardView.addView(imageView);
            cardView.setBackgroundResource(R.drawable.card_round);
            com.galderel.guis.ImageLoader.loadImage(activity, bannerItems.get(i).getPictureUrl(), imageView);
            cardViews.add(cardView);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views come from the prebuilt list instead of being inflated here, so setBannerData must
        // have run before the pager asks for any position; while bannerItems is empty, getCount is
        // 0 and no page is requested. The click listener is reattached each time with this
        // position's data.
        final CardView view = cardViews.get(position);
        String linkUrl = bannerItems.get(position).getRedirectUrl();
        String title = bannerItems.get(position).getTitle();
        int type = bannerItems.get(position).getType();
        view.setOnClickListener(v -> onBannerClick(type, position, title, linkUrl, v));
        container.addView(view);
        return view;
    }

    private void onBannerClick(int type, int postion, String title, String linkUrl, View v) {
        // Only type 0 reacts; other types ignore the tap. When login is 1 and memberInfo is null,
        // the login screen opens instead of the page; when login is 1 and memberInfo is set, the
        // page opens with cookies; any other login value opens the page without cookies.
        switch (type) {
            case 0:
                int login = bannerItems.get(postion).getLogin();
                DebugLog.error("======login", login + "");
                if (login == 1) {
                    //需要登录
                    if (MyApplication.getInstance().memberInfo == null) {
                        //登录页面
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    } else {
                        WebUtils.openWebPageWithCookie(activity, title, linkUrl);
                    }
                } else {
                    WebUtils.openWebPage(activity, title, linkUrl);
                }
                break;
        }
    }

    private class AutoScrollHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A pending restart is cancelled and the next advance is queued before moving,
                    // so each step re-arms the timer 5000 ms ahead.
                    if (restartHandler != null) {
                        restartHandler.removeMessages(3);
                    }
                    autoScrollHandler.sendEmptyMessageDelayed(1, autoScrollDelay);
                    // Advances from realPosition. In the [C,A,B,C,A] example, from the last real
                    // page (index 3) it moves to index 4, the copy of A, which onPageSelected maps
                    // back to 1.
                    int finalPosition = realPosition;
                    if (finalPosition == bannerItems.size()) {
                        viewPager.setCurrentItem(1, true);
                    } else {
                        viewPager.setCurrentItem(finalPosition + 1, true);
                    }
                    break;
                case 2:
                    // Removing pending code-1 messages stops the loop, since each advance is what
                    // schedules the next one.
                    removeMessages(1);
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        needsReposition = true;
        if (position == 0) {
            // Example with five padded entries: selecting 0 stores 3 and selecting 4 stores 1, the
            // real copies of the same images; inner positions are stored as they are.
            realPosition = bannerItems.size() - 2;
        } else if (position == (bannerItems.size() - 1)) {
            realPosition = 1;
        } else {
            realPosition = position;
        }
        // Both fields are written together here, so they are equal after any selection; before the
        // first selection they differ (-1 against 0).
        lastSelectedPosition = realPosition;
        if (pageChangedOnce == 0) {
            pageChangedOnce = 1;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (needsReposition) {
                    needsReposition = false;
                    // Passing false swaps a padding page for its real twin without visible motion,
                    // and doing it only when idle keeps the swap from cutting a running animation.
                    viewPager.setCurrentItem(realPosition, false);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                // A drag always cancels the pending advance. Auto scroll restarts only once a page
                // has been selected, because until then the two compared positions differ.
                stopAutoScroll();
                if (lastSelectedPosition == realPosition) {
                    startAutoScroll();
                }
                break;
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return ((bannerItems == null) ? 0 : bannerItems.size());
    }

    public void startAutoScroll() {
        // The 200 ms message goes to restartHandler, which then schedules the first advance 5000
        // ms later, so the banner first moves about 5.2 s after this call.
        restartHandler.sendEmptyMessageDelayed(3, 200);
    }

    public void stopAutoScroll() {
        autoScrollHandler.sendEmptyMessage(2);
    }
}
