/*
 * ButterKnife binding for TiXianFeeDialog. It assigns the three amount TextViews and the OK and
 * close rows into the dialog's package-visible fields. unbind nulls them after clearing the
 * target.
 */
package com.galderel.guis.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class TiXianFeeDialog_ViewBinding implements Unbinder {
  private TiXianFeeDialog target;

  @UiThread
  public TiXianFeeDialog_ViewBinding(TiXianFeeDialog target, View source) {
    this.target = target;

    target.tvTiXianMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvTiXianMoney'", TextView.class);
    // The id tv_money2 feeds tvDaoZhangMoney, the after-fee amount, not a second copy of the
    // withdrawal amount.
    target.tvDaoZhangMoney = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvDaoZhangMoney'", TextView.class);
    target.tvFeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFeeMoney'", TextView.class);
    target.rlOk = Utils.findRequiredViewAsType(source, R.id.rl_ok, "field 'rlOk'", RelativeLayout.class);
    // The row with id rl_close is stored as rlCancel, so tapping it calls the listener's onCancel.
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlCancel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianFeeDialog target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTiXianMoney = null;
    target.tvDaoZhangMoney = null;
    target.tvFeeMoney = null;
    target.rlOk = null;
    target.rlCancel = null;
  }
}
