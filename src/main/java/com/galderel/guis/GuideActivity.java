/*
 * Builds a pager of full-screen guide images and moves on to MainActivity. initViews is the entry
 * point, and it checks the AppPrefs first-run flag before any page is built. Each page is an
 * ImageView kept in pageViews and handed to ViewListAdapter, and only the last page gets a click
 * listener. onEnterClick clears the flag, which is what lets the check in initViews send later
 * launches straight on.
 */
package com.galderel.guis;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galderel.guis.base.activity.AbstractSimpleActivity;
import com.galderel.guis.utils.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the first-run guide pages; only the last page leads on to MainActivity. Once left, later launches skip them.
 */
public class GuideActivity extends AbstractSimpleActivity {


    /**
     * Guards onEnterClick so that several quick taps on the last page start MainActivity only once
     * before finish takes effect.
     */
    private boolean canEnter=true;

    @BindView(R.id.guide_banner2)
    ViewPager mViewPager;

    private int[] bannerResIds;
    private List<View> pageViews;

    private void initGuidePages() {
        int wid = LinearLayout.LayoutParams.MATCH_PARENT;
        int hei = LinearLayout.LayoutParams.MATCH_PARENT;
        // Page order follows this array. Adding a drawable adds a page, and the enter tap moves to
        // the new last entry, because the loop attaches it at index len - 1.
        bannerResIds = new int[]{
                R.mipmap.guide_one,
                R.mipmap.guide_two,
                R.mipmap.guide_three,
        };

        pageViews = new ArrayList<>();

        // One LayoutParams object is shared by every page, since each page fills the pager the
        // same way.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(wid, hei);

        int len = bannerResIds.length;
        for (int i = 0; i < len; i++) {
            ImageView view = new ImageView(this);
            view.setLayoutParams(mParams);
            view.setBackgroundResource(bannerResIds[i]);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 最后一页点击进入主页
            if (i == len - 1) {
                view.setOnClickListener(this::onEnterClick);
            }
            pageViews.add(view);
        }

        ViewListAdapter adapter = new ViewListAdapter(pageViews);
        mViewPager.setAdapter(adapter);
    }
    private void onEnterClick(View v) {
        if (canEnter) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            canEnter = false;
            // The flag is cleared only on this tap. Leaving the guide with back finishes without
            // writing it, so the guide shows again on the next launch.
            AppPrefs.setFirst(this,false);
            finish();
        }
    }

    @Override
    protected void initViews() {
        if (!AppPrefs.isFirst(this)) {
            // The guide was left through its last page before: a launch goes straight on to Home.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // The return keeps initGuidePages from building pages on an activity that is already
            // finishing.
            return;
        }
        initGuidePages();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_guide;
    }



}
