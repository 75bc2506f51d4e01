/*
 * Implements Butter Knife binding for RegisterActivity. The image view is bound to the ivCheckCode
 * field and also sends its clicks to onViewClicked. tv_next has no field and is looked up only to
 * attach its debouncing listener. unbind clears the three fields and both listeners, and throws if
 * called again.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View verifyCodeView;

  private View nextView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearableEditText.class);
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'etPicCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'ivCheckCode' and method 'onViewClicked'");
    target.ivCheckCode = Utils.castView(view, R.id.iv_verify_code, "field 'ivCheckCode'", ImageView.class);
    verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error text names only the method because tv_next is not bound to any field of
    // RegisterActivity.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPicCode = null;
    target.ivCheckCode = null;

    // Detaches both listeners so the views no longer keep listeners that capture the activity.
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
