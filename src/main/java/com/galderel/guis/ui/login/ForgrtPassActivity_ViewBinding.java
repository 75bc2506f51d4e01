/*
 * Butter Knife binder for ForgrtPassActivity. The constructor finds the two text fields and the
 * captcha image in the inflated layout and stores them in the activity. It also attaches debounced
 * click listeners that forward taps on iv_verify_code and tv_next to onViewClicked. unbind undoes
 * all of this and works only once.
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

public class ForgrtPassActivity_ViewBinding implements Unbinder {
  private ForgrtPassActivity target;

  /**
   * These view references are kept only so that unbind can detach their listeners.
   */
  private View viewIvVerifyCode;

  private View viewTvNext;

  @UiThread
  public ForgrtPassActivity_ViewBinding(final ForgrtPassActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearableEditText.class);
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'etPicCode'", ClearableEditText.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error. This one lookup serves both the ivVerifyCode field
    // and its click handler.
    view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'ivVerifyCode' and method 'onViewClicked'");
    target.ivVerifyCode = Utils.castView(view, R.id.iv_verify_code, "field 'ivVerifyCode'", ImageView.class);
    viewIvVerifyCode = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not load
    // two captchas or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_next has no field in the activity, so only its listener is bound.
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
    ForgrtPassActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPicCode = null;
    target.ivVerifyCode = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    viewIvVerifyCode.setOnClickListener(null);
    viewIvVerifyCode = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
