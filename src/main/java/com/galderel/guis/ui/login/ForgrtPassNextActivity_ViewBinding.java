/*
 * Butter Knife binder for ForgrtPassNextActivity. It finds etPhoneCode, tvTimer, etPass and
 * ivPassChange in the layout and stores them in the activity. It also attaches debounced listeners
 * that send taps on tv_timer, iv_pass_change and tv_next to the activity's onViewClicked. unbind
 * clears the fields and listeners and may run only once.
 */
package com.galderel.guis.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.ClearableEditText;

public class ForgrtPassNextActivity_ViewBinding implements Unbinder {
  private ForgrtPassNextActivity target;

  /**
   * These three views are the click sources. They are kept so that unbind can remove their
   * listeners.
   */
  private View viewTvTimer;

  private View viewIvPassChange;

  private View viewTvNext;

  @UiThread
  public ForgrtPassNextActivity_ViewBinding(final ForgrtPassNextActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", ClearableEditText.class);
    // tvTimer is both a bound field and a click source, so one required lookup is cast into the
    // field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'onViewClicked'");
    target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    viewTvTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text fields are looked up only as fields; no listener is attached to them.
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_change, "field 'ivPassChange' and method 'onViewClicked'");
    target.ivPassChange = Utils.castView(view, R.id.iv_pass_change, "field 'ivPassChange'", ImageView.class);
    viewIvPassChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_next is bound only for its click, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgrtPassNextActivity target = this.target;
    // A repeated unbind call throws here, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneCode = null;
    target.tvTimer = null;
    target.etPass = null;
    target.ivPassChange = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds a
    // listener that captures the activity.
    viewTvTimer.setOnClickListener(null);
    viewTvTimer = null;
    viewIvPassChange.setOnClickListener(null);
    viewIvPassChange = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
