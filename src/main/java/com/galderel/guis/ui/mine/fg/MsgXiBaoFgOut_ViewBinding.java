/*
 * ButterKnife binding for MsgXiBaoFgOut: it finds the tab bar and the pager by id and writes them
 * into the fragment's fields. unbind nulls them and can run only once.
 */
package com.galderel.guis.ui.mine.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galderel.guis.R;

public class MsgXiBaoFgOut_ViewBinding implements Unbinder {
  private MsgXiBaoFgOut target;

  @UiThread
  public MsgXiBaoFgOut_ViewBinding(MsgXiBaoFgOut target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.slbChoose = Utils.findRequiredViewAsType(source, R.id.slb_choose, "field 'slbChoose'", SlidingTabLayout.class);
    target.vpChoose = Utils.findRequiredViewAsType(source, R.id.vp_choose, "field 'vpChoose'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgXiBaoFgOut target = this.target;
    // The target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slbChoose = null;
    target.vpChoose = null;
  }
}
