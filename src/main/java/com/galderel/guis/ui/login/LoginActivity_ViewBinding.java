/*
 * Butter Knife binder for LoginActivity. It stores etUsername, etPass and ivPassChange in the
 * activity and attaches debounced listeners to iv_pass_change, tv_forget_pass, tv_login and
 * tv_register. All four listeners call the same onViewClicked, which picks the action from the
 * view id. unbind clears every field and listener and throws if it is called twice.
 */
package com.galderel.guis.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.ClearableEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One reference per clickable view, kept only so that unbind can detach its listener.
   */
  private View viewTvRegister;

  private View viewTvLogin;

  private View viewTvForgetPass;

  private View viewIvPassChange;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", ClearableEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", ClearableEditText.class);
    // iv_pass_change is the only clickable view that is also a field, because the activity changes
    // its icon.
    view = Utils.findRequiredView(source, R.id.iv_pass_change, "field 'ivPassChange' and method 'onViewClicked'");
    target.ivPassChange = Utils.castView(view, R.id.iv_pass_change, "field 'ivPassChange'", ImageView.class);
    viewIvPassChange = view;
    // The debounced listeners keep rapid repeated taps from sending several login requests or
    // opening a screen more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_forget_pass, tv_login and tv_register are bound only for clicks, because the activity
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_forget_pass, "method 'onViewClicked'");
    viewTvForgetPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view;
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
    LoginActivity target = this.target;
    // After a first unbind, target is null, so a second call stops here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPass = null;
    target.ivPassChange = null;

    // Each listener is set to null before its reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    viewIvPassChange.setOnClickListener(null);
    viewIvPassChange = null;
    viewTvForgetPass.setOnClickListener(null);
    viewTvForgetPass = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}
