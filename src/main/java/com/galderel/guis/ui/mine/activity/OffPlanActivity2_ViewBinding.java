/*
 * Connects OffPlanActivity2 to its inflated layout. The constructor finds each bound view by id,
 * casts it to the field's type and stores it on the activity. It also installs click listeners on
 * rl1, rl2 and rl3 that forward to onViewClicked. unbind undoes all of this once: it nulls the
 * activity's view fields and detaches the listeners.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class OffPlanActivity2_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null marks the bindings as cleared.
   */
  private OffPlanActivity2 target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View rl1View;
  private View rl2View;
  private View rl3View;

  @UiThread
  public OffPlanActivity2_ViewBinding(OffPlanActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // error names the field given in the quoted string.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The tv33 field takes its view from the id R.id.tv133.
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv133, "field 'tv33'", TextView.class);
    target.returnedMoneyInfoFragment = Utils.findRequiredViewAsType(source, R.id.returned_money_info_fragment, "field 'returnedMoneyInfoFragment'", FrameLayout.class);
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
    view = Utils.findRequiredView(source, R.id.rl1, "method 'onViewClicked'");
    rl1View = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the current click is
    // handled, so a fast double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "method 'onViewClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "method 'onViewClicked'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OffPlanActivity2 target = this.target;
    // A second call to unbind throws IllegalStateException instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv11 = null;
    target.tv2 = null;
    target.tv22 = null;
    target.tv3 = null;
    target.tv33 = null;
    target.returnedMoneyInfoFragment = null;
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

    // Clearing the listeners stops the views from calling into the activity after unbinding.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
  }
}
