/*
 * Connects SettingActivityNew to its layout. It fills four view fields and gives nine rows click
 * listeners that all call target.onViewClicked, which picks the action by view id. Each clickable
 * view is also kept in a field of this binding, so unbind can remove its listener before dropping
 * the reference. The constructor and unbind must run in that order, and unbind only once.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class SettingActivityNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private SettingActivityNew target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View rlKaihuView;
  private View rlMyDeviceView;
  private View rlAboutView;
  private View rlMyInviteView;
  private View tvLogoutView;
  private View rlShimingView;
  private View rlPhonenumView;
  private View rlPassManageView;
  private View rlSignView;

  /**
   * Runs on the UI thread after inflation. Every lookup is required, so an id absent from source
   * or of the wrong view class makes the constructor throw.
   */
  @UiThread
  public SettingActivityNew_ViewBinding(final SettingActivityNew target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view in turn.
    View view;
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    target.tvMyInvitePhone = Utils.findRequiredViewAsType(source, R.id.tv_my_invite, "field 'tvMyInvitePhone'", TextView.class);
    target.tvShiMing = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tvShiMing'", TextView.class);
    target.tvKaiHu = Utils.findRequiredViewAsType(source, R.id.tv_kaihu, "field 'tvKaiHu'", TextView.class);
    // This lookup only requires that the id exists with any View class, because the listener needs
    // nothing more specific.
    view = Utils.findRequiredView(source, R.id.rl_kaihu, "method 'onViewClicked'");
    rlKaihuView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run an
    // action twice, such as opening two copies of a screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_device, "method 'onViewClicked'");
    rlMyDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_invite, "method 'onViewClicked'");
    rlMyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shiming, "method 'onViewClicked'");
    rlShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phonenum, "method 'onViewClicked'");
    rlPhonenumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pass_manage, "method 'onViewClicked'");
    rlPassManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's fields and detaches all nine listeners. A second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOut = null;
    target.tvMyInvitePhone = null;
    target.tvShiMing = null;
    target.tvKaiHu = null;

    // Listeners are removed before the references are dropped, so a late click can no longer reach
    // the activity once the binding is released.
    rlKaihuView.setOnClickListener(null);
    rlKaihuView = null;
    rlMyDeviceView.setOnClickListener(null);
    rlMyDeviceView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlMyInviteView.setOnClickListener(null);
    rlMyInviteView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    rlShimingView.setOnClickListener(null);
    rlShimingView = null;
    rlPhonenumView.setOnClickListener(null);
    rlPhonenumView = null;
    rlPassManageView.setOnClickListener(null);
    rlPassManageView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
  }
}
