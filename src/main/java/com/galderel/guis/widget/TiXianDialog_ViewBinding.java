/*
 * ButterKnife binding for TiXianDialog. It fills the close and tvOk fields from the source view by
 * id and type, and unbind clears them again.
 */
package com.galderel.guis.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class TiXianDialog_ViewBinding implements Unbinder {
  private TiXianDialog target;

  @UiThread
  public TiXianDialog_ViewBinding(TiXianDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianDialog target = this.target;
    // A second unbind call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.tvOk = null;
  }
}
