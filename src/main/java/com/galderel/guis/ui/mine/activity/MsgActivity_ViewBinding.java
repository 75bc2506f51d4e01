/*
 * Binds MsgActivity's slbChoose and vpChoose fields to the views with matching ids under the root
 * view, and clears them on unbind. A missing or wrongly typed view makes findRequiredViewAsType
 * throw. A second unbind throws IllegalStateException because target is already null.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galderel.guis.R;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    target.slbChoose = Utils.findRequiredViewAsType(source, R.id.slb_choose, "field 'slbChoose'", SlidingTabLayout.class);
    target.vpChoose = Utils.findRequiredViewAsType(source, R.id.vp_choose, "field 'vpChoose'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slbChoose = null;
    target.vpChoose = null;
  }
}
