/*
 * Butter Knife binder for LoginCheckRealNameActivity. It stores the two text fields in the
 * activity and attaches a debounced listener to tv_next that calls the activity's onViewClicked
 * with no arguments. unbind clears the fields and the listener and may run only once.
 */
package com.galderel.guis.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.ClearableEditText;

public class LoginCheckRealNameActivity_ViewBinding implements Unbinder {
  private LoginCheckRealNameActivity target;

  /**
   * Kept only so that unbind can detach the tv_next listener.
   */
  private View viewTvNext;

  @UiThread
  public LoginCheckRealNameActivity_ViewBinding(final LoginCheckRealNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", ClearableEditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", ClearableEditText.class);
    // tv_next has no field in the activity, so the lookup is used only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because this onViewClicked takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCheckRealNameActivity target = this.target;
    // Throws on a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.etCardNum = null;

    // The listener is removed before the reference is dropped, so tv_next stops holding a listener
    // that captures the activity.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
