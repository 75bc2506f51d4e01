/*
 * Connects a SettingActivity to the views of its inflated layout and later disconnects it. The
 * constructor looks up four views and stores them in the activity's fields. It then finds thirteen
 * clickable views and gives each one a listener that forwards the click to the activity's single
 * onViewClicked handler, which tells them apart by the view's id. The clickable views are also
 * kept in this object's own fields, because unbind needs them to detach the listeners. unbind may
 * run once, after which every reference held here and in the activity's bound fields is null.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, and a null value here marks
   * a second unbind call.
   */
  private SettingActivity target;

  /**
   * Each of these view fields is kept only so that unbind can remove the click listener set on it.
   */
  private View viewRlAbout;

  private View viewRlMyInvite;

  private View viewRlClear;

  private View viewRlPhonenumRenzheng;

  private View viewRlPayPassReset;

  private View viewRlPayQuestionReset;

  private View viewRlXieyi;

  private View viewTvLogout;

  private View viewRlShiming;

  private View viewRlPhonenum;

  private View viewRlLoginPass;

  private View viewRlPayPass;

  private View viewRlSign;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup below, and each value is copied to its field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view is not of the given class. The quoted text names the field in that error message.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    // The field tvMyInvitePhone is filled from the view with id tv_my_invite.
    target.tvMyInvitePhone = Utils.findRequiredViewAsType(source, R.id.tv_my_invite, "field 'tvMyInvitePhone'", TextView.class);
    // tv_clear is only read as a field, while the click that clears is taken by the row rl_clear
    // below.
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    // Views that are only clicked are looked up as plain View, with no type check.
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    viewRlAbout = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same handler with the clicked view, so the id comparison in
        // SettingActivity decides what happens.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_invite, "method 'onViewClicked'");
    viewRlMyInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    viewRlClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phonenum_renzheng, "method 'onViewClicked'");
    viewRlPhonenumRenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pass_reset, "method 'onViewClicked'");
    viewRlPayPassReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_question_reset, "method 'onViewClicked'");
    viewRlPayQuestionReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xieyi, "method 'onViewClicked'");
    viewRlXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_logout is bound the same way as the rows, as a plain View with the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shiming, "method 'onViewClicked'");
    viewRlShiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phonenum, "method 'onViewClicked'");
    viewRlPhonenum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_pass, "method 'onViewClicked'");
    viewRlLoginPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pass, "method 'onViewClicked'");
    viewRlPayPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
    viewRlSign = view;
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
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    SettingActivity target = this.target;
    // A second unbind finds null here and fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views of the old layout.
    target.tvSign = null;
    target.llOut = null;
    target.tvMyInvitePhone = null;
    target.tvClear = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity, before the stored view itself is dropped.
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewRlMyInvite.setOnClickListener(null);
    viewRlMyInvite = null;
    viewRlClear.setOnClickListener(null);
    viewRlClear = null;
    viewRlPhonenumRenzheng.setOnClickListener(null);
    viewRlPhonenumRenzheng = null;
    viewRlPayPassReset.setOnClickListener(null);
    viewRlPayPassReset = null;
    viewRlPayQuestionReset.setOnClickListener(null);
    viewRlPayQuestionReset = null;
    viewRlXieyi.setOnClickListener(null);
    viewRlXieyi = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewRlShiming.setOnClickListener(null);
    viewRlShiming = null;
    viewRlPhonenum.setOnClickListener(null);
    viewRlPhonenum = null;
    viewRlLoginPass.setOnClickListener(null);
    viewRlLoginPass = null;
    viewRlPayPass.setOnClickListener(null);
    viewRlPayPass = null;
    viewRlSign.setOnClickListener(null);
    viewRlSign = null;
  }
}
