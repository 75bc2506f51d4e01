/*
 * Binds SettingLoginPassActivity's views by id in the Butter Knife pattern, then routes clicks on
 * the three ImageViews and on tv_change_pass through debouncing listeners to target.onViewClicked.
 * The constructor also fills three ClearableEditText fields. It keeps the four clickable views so
 * unbind can later detach their listeners. unbind nulls the target's fields and this object's
 * references, and a second call throws.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.ClearableEditText;

public class SettingLoginPassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null target as bindings already released.
   */
  private SettingLoginPassActivity target;

  private View viewPassChangeOld;

  private View viewPassChangeNew;

  private View viewPassChangeNewAgain;

  private View viewChangePass;

  @UiThread
  public SettingLoginPassActivity_ViewBinding(final SettingLoginPassActivity target, View source) {
    this.target = target;

    View view;
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", ClearableEditText.class);
    target.etPassAgain = Utils.findRequiredViewAsType(source, R.id.et_pass_again, "field 'etPassAgain'", ClearableEditText.class);
    target.etOldPass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'etOldPass'", ClearableEditText.class);
    // findRequiredView throws if the id is missing from the layout. The description string only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_pass_change, "field 'ivPassChangeOld' and method 'onViewClicked'");
    // castView checks the found view against ImageView, so the same lookup serves both the field
    // and the click binding.
    target.ivPassChangeOld = Utils.castView(view, R.id.iv_pass_change, "field 'ivPassChangeOld'", ImageView.class);
    viewPassChangeOld = view;
    // The debouncing listener drops rapid repeated taps, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass_change_new, "field 'ivPassChangeNew' and method 'onViewClicked'");
    target.ivPassChangeNew = Utils.castView(view, R.id.iv_pass_change_new, "field 'ivPassChangeNew'", ImageView.class);
    viewPassChangeNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass_change_new_again, "field 'ivPassChangeNewAgain' and method 'onViewClicked'");
    target.ivPassChangeNewAgain = Utils.castView(view, R.id.iv_pass_change_new_again, "field 'ivPassChangeNewAgain'", ImageView.class);
    viewPassChangeNewAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_change_pass has a click handler but no field in the activity, so only its view reference
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_pass, "method 'onViewClicked'");
    viewChangePass = view;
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
    SettingLoginPassActivity target = this.target;
    // Checked before any clearing, so a repeated unbind fails here instead of on the listener
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPass = null;
    target.etPassAgain = null;
    target.etOldPass = null;
    target.ivPassChangeOld = null;
    target.ivPassChangeNew = null;
    target.ivPassChangeNewAgain = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // calling into the released activity.
    viewPassChangeOld.setOnClickListener(null);
    viewPassChangeOld = null;
    viewPassChangeNew.setOnClickListener(null);
    viewPassChangeNew = null;
    viewPassChangeNewAgain.setOnClickListener(null);
    viewPassChangeNewAgain = null;
    viewChangePass.setOnClickListener(null);
    viewChangePass = null;
  }
}
