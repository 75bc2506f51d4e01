/*
 * Connects OffPlanActivity to its layout. It binds a SlidingTabLayout and a ViewPager for the
 * tabs, plus the same summary rows and amount views that OffPlanActivity2 uses. No click listeners
 * are installed, so unbind only nulls the fields, and it does so once.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galderel.guis.R;

public class OffPlanActivity_ViewBinding implements Unbinder {
  private OffPlanActivity target;

  @UiThread
  public OffPlanActivity_ViewBinding(OffPlanActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or holds a view of another type.
    target.slbChoose = Utils.findRequiredViewAsType(source, R.id.slb_choose, "field 'slbChoose'", SlidingTabLayout.class);
    target.vpChoose = Utils.findRequiredViewAsType(source, R.id.vp_choose, "field 'vpChoose'", ViewPager.class);
    // The ids and field names for the summary rows match those in OffPlanActivity2_ViewBinding.
    target.llWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'llWait'", LinearLayout.class);
    target.llTotalAlready = Utils.findRequiredViewAsType(source, R.id.ll_already, "field 'llTotalAlready'", LinearLayout.class);
    target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
    target.tvTotalWait = Utils.findRequiredViewAsType(source, R.id.tv_total_wait, "field 'tvTotalWait'", TextView.class);
    target.tvBenjinWait = Utils.findRequiredViewAsType(source, R.id.tv_benjin_wait, "field 'tvBenjinWait'", TextView.class);
    target.tvSparWait = Utils.findRequiredViewAsType(source, R.id.tv_zhangdie_wait, "field 'tvSparWait'", TextView.class);
    target.tvTotalAlready = Utils.findRequiredViewAsType(source, R.id.tv_total_already, "field 'tvTotalAlready'", TextView.class);
    target.tvBenjinAlready = Utils.findRequiredViewAsType(source, R.id.tv_benjin_already, "field 'tvBenjinAlready'", TextView.class);
    target.tvSparAlready = Utils.findRequiredViewAsType(source, R.id.tv_zhangdie_already, "field 'tvSparAlready'", TextView.class);
    target.tvTotalCalendar = Utils.findRequiredViewAsType(source, R.id.tv_total_calendar, "field 'tvTotalCalendar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffPlanActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slbChoose = null;
    target.vpChoose = null;
    target.llWait = null;
    target.llTotalAlready = null;
    target.llCalendar = null;
    target.tvTotalWait = null;
    target.tvBenjinWait = null;
    target.tvSparWait = null;
    target.tvTotalAlready = null;
    target.tvBenjinAlready = null;
    target.tvSparAlready = null;
    target.tvTotalCalendar = null;
  }
}
