/*
 * Attaches the three views from the bank list layout to BankListActivity and clears them again in
 * unbind(); no listeners are registered.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Same pattern as the fragment binding: target is cleared when unbind() runs, and that empty
 * target marks the bindings as released.
 */
public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call to unbind() throws.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llOut = null;
  }
}
