/*
 * Binds OrderPayingDialog's ll_order_paying and iv_share_cancel fields from the view passed in and
 * clears them again. The constructor fails if either id is missing or holds another view type.
 * unbind() nulls both fields once and throws IllegalStateException on any further call.
 */
package com.galderel.guis.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class OrderPayingDialog_ViewBinding implements Unbinder {
  private OrderPayingDialog target;

  @UiThread
  public OrderPayingDialog_ViewBinding(OrderPayingDialog target, View source) {
    this.target = target;

    target.ll_order_paying = Utils.findRequiredViewAsType(source, R.id.ll_order_paying, "field 'll_order_paying'", LinearLayout.class);
    target.iv_share_cancel = Utils.findRequiredViewAsType(source, R.id.iv_share_cancel, "field 'iv_share_cancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above.
    this.target = null;

    target.ll_order_paying = null;
    target.iv_share_cancel = null;
  }
}
