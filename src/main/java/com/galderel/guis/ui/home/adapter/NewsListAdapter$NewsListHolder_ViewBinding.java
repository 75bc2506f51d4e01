/*
 * Attaches NewsListAdapter.NewsListHolder's four view fields to views found by id in one item
 * root, and clears them again. Each lookup throws if the id is missing or the view has a different
 * type, so every item layout used with this holder needs all four ids. unbind may run once per
 * binding; after that, target is null and a further call throws IllegalStateException.
 */
package com.galderel.guis.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class NewsListAdapter$NewsListHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.NewsListHolder target;

  @UiThread
  public NewsListAdapter$NewsListHolder_ViewBinding(NewsListAdapter.NewsListHolder target,
      View source) {
    // The holder is kept only so unbind can null the same four fields it filled.
    this.target = target;

    target.tv_home_news_title = Utils.findRequiredViewAsType(source, R.id.tv_home_news_title, "field 'tv_home_news_title'", TextView.class);
    target.tv_home_news_time = Utils.findRequiredViewAsType(source, R.id.tv_home_news_time, "field 'tv_home_news_time'", TextView.class);
    target.iv_home_news_picture = Utils.findRequiredViewAsType(source, R.id.iv_home_news_picture, "field 'iv_home_news_picture'", ImageView.class);
    target.ll_news_layout = Utils.findRequiredViewAsType(source, R.id.ll_news_layout, "field 'll_news_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.NewsListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_home_news_title = null;
    target.tv_home_news_time = null;
    target.iv_home_news_picture = null;
    target.ll_news_layout = null;
  }
}
