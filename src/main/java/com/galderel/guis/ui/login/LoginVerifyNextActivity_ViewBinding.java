/*
 * Implements Butter Knife binding for LoginVerifyNextActivity. It fills the four annotated fields
 * from the source view. It wires tv_next, through a debouncing listener, to the no-argument
 * onViewClicked. unbind clears the fields and removes the listener, and a second call throws.
 */
package com.galderel.guis.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.PasswordInputEdt;

public class LoginVerifyNextActivity_ViewBinding implements Unbinder {
  private LoginVerifyNextActivity target;

  /**
   * Held so unbind can remove the click listener after the activity's tvNext is cleared.
   */
  private View nextView;

  @UiThread
  public LoginVerifyNextActivity_ViewBinding(final LoginVerifyNextActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", PasswordInputEdt.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view p0 is ignored.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerifyNextActivity target = this.target;
    // A second unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhoneNum = null;
    target.passwordEdt = null;
    target.tvNext = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
