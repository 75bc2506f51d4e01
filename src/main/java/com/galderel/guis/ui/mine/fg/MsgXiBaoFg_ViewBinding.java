/*
 * ButterKnife binding for MsgXiBaoFg. It finds both lists, both refresh layouts, both labels and
 * both no-data texts by id and writes them into the fragment's fields. It also makes taps on
 * either label call onViewClicked. unbind nulls every field and removes both click listeners, and
 * it can run only once.
 */
package com.galderel.guis.ui.mine.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgXiBaoFg_ViewBinding implements Unbinder {
  private MsgXiBaoFg target;

  /**
   * The label views are kept here so unbind can detach their click listeners.
   */
  private View tv1View;

  private View tv2View;

  @UiThread
  public MsgXiBaoFg_ViewBinding(final MsgXiBaoFg target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.normal_view2, "field 'recyclerView2'", RecyclerView.class);
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refreshLayout2, "field 'refreshLayout2'", SmartRefreshLayout.class);
    // findRequiredView throws if the id is absent; its message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so one rapid
    // double tap switches the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv2 gets the same lookup and the same onViewClicked handler; onViewClicked tells the two
    // labels apart by view id.
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNoData1 = Utils.findRequiredViewAsType(source, R.id.tv_no_data1, "field 'tvNoData1'", TextView.class);
    target.tvNoData2 = Utils.findRequiredViewAsType(source, R.id.tv_no_data2, "field 'tvNoData2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgXiBaoFg target = this.target;
    // The target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.recyclerView2 = null;
    target.refreshLayout2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvNoData1 = null;
    target.tvNoData2 = null;

    // Removing the listeners stops the label views from holding a reference to the fragment after
    // unbind.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
  }
}
