/*
 * Binds HxTipsDialog's two view fields from a source view and clears them again. The constructor
 * copies the views with ids tv_cancel and tv_select_hx_tip into the dialog and fails if either is
 * missing or has another type. unbind() nulls both fields and throws IllegalStateException if it
 * is called a second time.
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

public class HxTipsDialog_ViewBinding implements Unbinder {
  private HxTipsDialog target;

  @UiThread
  public HxTipsDialog_ViewBinding(HxTipsDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", LinearLayout.class);
    target.tv_select_hx_tip = Utils.findRequiredViewAsType(source, R.id.tv_select_hx_tip, "field 'tv_select_hx_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HxTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.tv_select_hx_tip = null;
  }
}
