// Stand-in for FlycoTabLayout's SlidingTabLayout: a row of titles over a ViewPager of fragments. Clicking a title
// shows its page; the title of the shown page is marked selected.
package com.flyco.tablayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Unlike FlycoTabLayout's SlidingTabLayout, which is a HorizontalScrollView, this row does not
 * scroll. Each title gets an equal share of the width however many there are, and an empty titles
 * array gives an empty row instead of the library's IllegalStateException.
 */
public class SlidingTabLayout extends LinearLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** activity: a FragmentActivity (the callers hold it as an Activity) whose fragment manager keeps the pages */
    public void setViewPager(ViewPager viewPager, String[] titles, Activity activity, ArrayList<Fragment> fragments) {
        viewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) activity).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            int position = i;
            title.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
            }
        });
        selectTitle(viewPager.getCurrentItem());
    }

    private void selectTitle(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) getChildAt(i);
            title.setSelected(i == position);
            title.setTextColor(i == position ? Color.parseColor("#2E7CFF") : Color.GRAY);
        }
    }
}
