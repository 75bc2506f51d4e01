/*
 * Connects a GiftListInvalidActivity to its root view by assigning the list, the refresh layout
 * and the bottom entry. The lookup fails if any id is missing or has another type. unbind clears
 * those three fields and the target, and calling it a second time throws IllegalStateException.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftListInvalidActivity_ViewBinding implements Unbinder {
  private GiftListInvalidActivity target;

  @UiThread
  public GiftListInvalidActivity_ViewBinding(GiftListInvalidActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlGiftBottom = Utils.findRequiredViewAsType(source, R.id.ll_gift_bottom, "field 'rlGiftBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListInvalidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above rather
    // than touching the activity again.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rlGiftBottom = null;
  }
}
