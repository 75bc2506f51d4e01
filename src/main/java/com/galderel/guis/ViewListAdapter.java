/*
 * Pages a fixed list of prebuilt views: a view is added to the pager when its page is needed and
 * removed when the page is dropped.
 */
package com.galderel.guis;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class ViewListAdapter extends PagerAdapter {

    private List<View> views;

    public ViewListAdapter(List<View> views) {
        super();
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return views != null ? views.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is the
        // match.
        return view == object;
    }
}
