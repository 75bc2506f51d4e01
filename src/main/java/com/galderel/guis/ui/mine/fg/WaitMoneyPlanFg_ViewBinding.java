/*
 * Links the list and refresh layout in the fragment's layout to its fields by id, and unbind
 * clears them. findRequiredViewAsType throws if a view is missing or has another type. unbind
 * works once per binding.
 */
package com.galderel.guis.ui.mine.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitMoneyPlanFg_ViewBinding implements Unbinder {
  private WaitMoneyPlanFg target;

  @UiThread
  public WaitMoneyPlanFg_ViewBinding(WaitMoneyPlanFg target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitMoneyPlanFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call reaches the exception above instead of
    // touching the fragment again.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
