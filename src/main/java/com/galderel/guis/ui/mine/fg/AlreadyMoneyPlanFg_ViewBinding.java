/*
 * Binds AlreadyMoneyPlanFg's list and refresh layout from its root view by id, and clears them
 * again on unbind.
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

public class AlreadyMoneyPlanFg_ViewBinding implements Unbinder {
  private AlreadyMoneyPlanFg target;

  @UiThread
  public AlreadyMoneyPlanFg_ViewBinding(AlreadyMoneyPlanFg target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyMoneyPlanFg target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
