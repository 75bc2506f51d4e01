/*
 * Connects HomeFragment's annotated fields and click handlers to the views inside a given root
 * view, and undoes this in unbind. The constructor looks up each required view by id and stores it
 * on the fragment, and the string passed with each id labels the lookup. Click views get
 * DebouncingOnClickListener instances, which drop rapid repeat taps, that call goToBusinessInfo,
 * goToNewsList or newerClick. Each click view is also kept in a private field so unbind can remove
 * its listener. unbind clears the fragment's fields and these views, and it may run only once per
 * binding.
 */
package com.galderel.guis.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment until unbind; a null target marks the binding as cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these views has a click listener attached by the constructor and removed by unbind.
   */
  private View viewBusinessDetail;
  private View viewNewsDetail;
  private View viewBusinessLeft;
  private View viewBusinessRight1;
  private View viewBusinessRight2;
  private View viewIvNewerRegiste;
  private View viewTvNewerRegiste;
  private View viewIvNewerBank;
  private View viewTvNewerBank;
  private View viewIvNewerReal;
  private View viewTvNewerReal;
  private View viewIvNewerInvest;
  private View viewTvNewerInvest;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The status bar placeholder is stored as a plain View. The other fields are checked against
    // their declared types.
    target.sbPlaceHolder = Utils.findRequiredView(source, R.id.view_home_status_bar_placeholder, "field 'sbPlaceHolder'");
    target.newsLayout = Utils.findRequiredViewAsType(source, R.id.ll_home_news_layout, "field 'newsLayout'", LinearLayout.class);
    target.vp_banner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vp_banner'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.verticalTextview = Utils.findRequiredViewAsType(source, R.id.tv_notice_text, "field 'verticalTextview'", VerticalTextview.class);
    // Four separate views call goToBusinessInfo, matching the ids on its @OnClick.
    view = Utils.findRequiredView(source, R.id.tv_home_business_detail, "method 'goToBusinessInfo'");
    viewBusinessDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToBusinessInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_home_business_left, "method 'goToBusinessInfo'");
    viewBusinessLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToBusinessInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_home_business_right1, "method 'goToBusinessInfo'");
    viewBusinessRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToBusinessInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_home_business_right2, "method 'goToBusinessInfo'");
    viewBusinessRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToBusinessInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_news_detail, "method 'goToNewsList'");
    viewNewsDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToNewsList();
      }
    });
    // newerClick receives the tapped view, so HomeFragment switches on its id. The bank views get
    // listeners here too, even though no field list holds them.
    view = Utils.findRequiredView(source, R.id.iv_newer_registe, "method 'newerClick'");
    viewIvNewerRegiste = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newer_registe, "method 'newerClick'");
    viewTvNewerRegiste = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_newer_bank, "method 'newerClick'");
    viewIvNewerBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newer_bank, "method 'newerClick'");
    viewTvNewerBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_newer_real, "method 'newerClick'");
    viewIvNewerReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newer_real, "method 'newerClick'");
    viewTvNewerReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_newer_invest, "method 'newerClick'");
    viewIvNewerInvest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newer_invest, "method 'newerClick'");
    viewTvNewerInvest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newerClick(v);
      }
    });
    // The list order matches the @BindViews id order, so index 0 is register, 1 is real and 2 is
    // invest. These views also carry the newerClick listeners set above.
    target.newerTvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_newer_registe, "field 'newerTvList'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_newer_real, "field 'newerTvList'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_newer_invest, "field 'newerTvList'", TextView.class));
    target.newerIvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_newer_registe, "field 'newerIvList'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_newer_real, "field 'newerIvList'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_newer_invest, "field 'newerIvList'", ImageView.class));
    target.newerArrowList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_home_newer_arrow_one, "field 'newerArrowList'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_home_newer_arrow_two, "field 'newerArrowList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target into a local and nulls the field before clearing anything. A second unbind
    // call therefore throws IllegalStateException.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields become null, so its code must not touch them after unbind.
    target.sbPlaceHolder = null;
    target.newsLayout = null;
    target.vp_banner = null;
    target.mRefreshLayout = null;
    target.verticalTextview = null;
    target.newerTvList = null;
    target.newerIvList = null;
    target.newerArrowList = null;

    // Each listener is removed before the view reference is dropped, so later clicks no longer
    // reach the fragment.
    viewBusinessDetail.setOnClickListener(null);
    viewBusinessDetail = null;
    viewBusinessLeft.setOnClickListener(null);
    viewBusinessLeft = null;
    viewBusinessRight1.setOnClickListener(null);
    viewBusinessRight1 = null;
    viewBusinessRight2.setOnClickListener(null);
    viewBusinessRight2 = null;
    viewNewsDetail.setOnClickListener(null);
    viewNewsDetail = null;
    viewIvNewerRegiste.setOnClickListener(null);
    viewIvNewerRegiste = null;
    viewTvNewerRegiste.setOnClickListener(null);
    viewTvNewerRegiste = null;
    viewIvNewerBank.setOnClickListener(null);
    viewIvNewerBank = null;
    viewTvNewerBank.setOnClickListener(null);
    viewTvNewerBank = null;
    viewIvNewerReal.setOnClickListener(null);
    viewIvNewerReal = null;
    viewTvNewerReal.setOnClickListener(null);
    viewTvNewerReal = null;
    viewIvNewerInvest.setOnClickListener(null);
    viewIvNewerInvest = null;
    viewTvNewerInvest.setOnClickListener(null);
    viewTvNewerInvest = null;
  }
}
