/*
 * Connects a ChargeActivity to its root view by assigning the amount field and routing clicks on
 * the notice and charge buttons to onViewClicked through debouncing listeners. The two button
 * views are kept in fields so unbind can detach their listeners later. unbind clears the target
 * and every reference set here, and a second call throws IllegalStateException.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.ClearableEditText;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View viewChargeNotice;

  private View viewCharge;

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent or the view has another type; the quoted text names the
    // member for that error.
    target.etChargeMoney = Utils.findRequiredViewAsType(source, R.id.et_charge_money, "field 'etChargeMoney'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_charge_notice, "method 'onViewClicked'");
    viewChargeNotice = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "method 'onViewClicked'");
    viewCharge = view;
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
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.etChargeMoney = null;

    viewChargeNotice.setOnClickListener(null);
    viewChargeNotice = null;
    viewCharge.setOnClickListener(null);
    viewCharge = null;
  }
}
