/*
 * Connects SettingChangePhoneNextActivity to its layout. Five views fill the activity's fields,
 * and three of them (the get-code text, the picture-code image and the change button) forward
 * clicks to onViewClicked. Those three are also held here so that unbind can detach their
 * listeners and clear every reference, which it allows only once.
 */
package com.galderel.guis.ui.mine.activity;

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

public class SettingChangePhoneNextActivity_ViewBinding implements Unbinder {
  private SettingChangePhoneNextActivity target;

  private View viewTvGetCode;

  private View viewIvVerifyCode;

  private View viewTvChangePhone;

  @UiThread
  public SettingChangePhoneNextActivity_ViewBinding(final SettingChangePhoneNextActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearableEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearableEditText.class);
    // For a view that is both a field and a click target, one findRequiredView call serves both
    // purposes. castView then checks that the view is a TextView and throws IllegalStateException
    // otherwise.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order does not matter, because each call searches the whole source view.
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'etPicCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'ivVerifyCode' and method 'onViewClicked'");
    target.ivVerifyCode = Utils.castView(view, R.id.iv_verify_code, "field 'ivVerifyCode'", ImageView.class);
    viewIvVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The change button is only clicked, so it is not type-checked.
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
    viewTvChangePhone = view;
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
    SettingChangePhoneNextActivity target = this.target;
    // A second unbind fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPicCode = null;
    target.ivVerifyCode = null;

    // Listeners are removed so the views stop holding the activity through them.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewIvVerifyCode.setOnClickListener(null);
    viewIvVerifyCode = null;
    viewTvChangePhone.setOnClickListener(null);
    viewTvChangePhone = null;
  }
}
