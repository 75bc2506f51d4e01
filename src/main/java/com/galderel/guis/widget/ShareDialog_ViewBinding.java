/*
 * ButterKnife binding for ShareDialog. The constructor finds the five share and cancel rows in the
 * source view by id and writes them straight into the dialog's package-visible fields. unbind
 * clears those fields and drops the target reference.
 */
package com.galderel.guis.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a RelativeLayout. The quoted
    // field name is used in that error message.
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_share_weixin, "field 'rlWx'", RelativeLayout.class);
    target.rlWxCircle = Utils.findRequiredViewAsType(source, R.id.rl_share_weixin_moments, "field 'rlWxCircle'", RelativeLayout.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_share_qq, "field 'rlQq'", RelativeLayout.class);
    target.rlQqCircle = Utils.findRequiredViewAsType(source, R.id.rl_share_qzone, "field 'rlQqCircle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // target is cleared before the fields are nulled. A second unbind call therefore finds null
    // and throws instead of running again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCancel = null;
    target.rlWx = null;
    target.rlWxCircle = null;
    target.rlQq = null;
    target.rlQqCircle = null;
  }
}
