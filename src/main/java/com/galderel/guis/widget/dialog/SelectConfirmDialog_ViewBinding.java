/*
 * Binds SelectConfirmDialog's six view fields from the view it is given and clears them again. The
 * constructor copies the confirm row and the price, day, rate, profit and bank text views by id,
 * failing as soon as one is missing or has another type. unbind() sets all six fields to null and
 * may be called only once; a second call throws IllegalStateException because target was already
 * cleared.
 */
package com.galderel.guis.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class SelectConfirmDialog_ViewBinding implements Unbinder {
  private SelectConfirmDialog target;

  @UiThread
  public SelectConfirmDialog_ViewBinding(SelectConfirmDialog target, View source) {
    this.target = target;

    // Field names differ from their ids for the price, day, rate and profit views;
    // ll_order_confirm and tv_dialog_select_bank match their ids.
    target.ll_order_confirm = Utils.findRequiredViewAsType(source, R.id.ll_order_confirm, "field 'll_order_confirm'", LinearLayout.class);
    target.tv_selectPrice = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_price, "field 'tv_selectPrice'", TextView.class);
    target.tv_selectDay = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_day, "field 'tv_selectDay'", TextView.class);
    target.tv_selectRate = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_rate, "field 'tv_selectRate'", TextView.class);
    target.tv_selectprofit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_profit, "field 'tv_selectprofit'", TextView.class);
    target.tv_dialog_select_bank = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_bank, "field 'tv_dialog_select_bank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_order_confirm = null;
    target.tv_selectPrice = null;
    target.tv_selectDay = null;
    target.tv_selectRate = null;
    target.tv_selectprofit = null;
    target.tv_dialog_select_bank = null;
  }
}
