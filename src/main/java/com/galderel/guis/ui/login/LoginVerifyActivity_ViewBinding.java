/*
 * Implements Butter Knife binding for LoginVerifyActivity. The constructor looks up each annotated
 * view in the inflated source view and assigns it to the activity's package-private field. It also
 * attaches debouncing click listeners to the three clickable views, all routed to onViewClicked.
 * It keeps its own references to those three views so unbind can detach their listeners. unbind
 * clears the activity's fields and its own, and a second call throws.
 */
package com.galderel.guis.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.ClearableEditText;

public class LoginVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private LoginVerifyActivity target;

  /**
   * Held only so unbind can remove the listener after the activity's field has been cleared.
   */
  private View verifyCodeView;

  private View nextView;

  private View tv4View;

  @UiThread
  public LoginVerifyActivity_ViewBinding(final LoginVerifyActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or has the wrong type. The quoted text
    // names the field in that error message.
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'etPicCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'ivVerifyCode' and method 'onViewClicked'");
    target.ivVerifyCode = Utils.castView(view, R.id.iv_verify_code, "field 'ivVerifyCode'", ImageView.class);
    verifyCodeView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", ClearableEditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", ClearableEditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRealNameLogin = Utils.findRequiredViewAsType(source, R.id.ll_real_name_login, "field 'llRealNameLogin'", LinearLayout.class);
    target.rlPhoneCodeLogin = Utils.findRequiredViewAsType(source, R.id.rl_phone_code_login, "field 'rlPhoneCodeLogin'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerifyActivity target = this.target;
    // A second unbind throws instead of running on an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPicCode = null;
    target.ivVerifyCode = null;
    target.etRealName = null;
    target.etCardNum = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tvTitle = null;
    target.tvNext = null;
    target.llRealNameLogin = null;
    target.rlPhoneCodeLogin = null;
    target.tvPhone = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, which capture
    // the activity.
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
