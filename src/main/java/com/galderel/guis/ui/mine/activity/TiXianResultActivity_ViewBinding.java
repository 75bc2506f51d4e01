/*
 * Connects TiXianResultActivity to its inflated layout. The constructor looks up six views by id
 * and stores them in the activity's fields. It also attaches click listeners to three views, and
 * each listener forwards the clicked view to onViewClicked. The constructor keeps those three
 * views so that unbind can later detach the listeners and null every field. unbind works only
 * once, because it clears the target that it checks on entry.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class TiXianResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. When it is null, the bindings are already
   * released.
   */
  private TiXianResultActivity target;

  /**
   * This view and the two below are kept only so that unbind can remove their click listeners.
   */
  private View failOkView;

  private View callPhoneView;

  private View successOkView;

  @UiThread
  public TiXianResultActivity_ViewBinding(final TiXianResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // class. The quoted text names the field in that error.
    target.ivTixianResultFail = Utils.findRequiredViewAsType(source, R.id.iv_tixian_result_fail, "field 'ivTixianResultFail'", ImageView.class);
    target.tvTixianFailReason = Utils.findRequiredViewAsType(source, R.id.tv_tixian_fail_reason, "field 'tvTixianFailReason'", TextView.class);
    target.ivTixianResultSuccess = Utils.findRequiredViewAsType(source, R.id.iv_tixian_result_success, "field 'ivTixianResultSuccess'", ImageView.class);
    target.tvTixianSuccessNotice = Utils.findRequiredViewAsType(source, R.id.tv_tixian_success_notice, "field 'tvTixianSuccessNotice'", TextView.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    // One local variable is reused for each clickable view. Each listener passes the clicked view
    // through, so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.tv_fail_ok, "method 'onViewClicked'");
    failOkView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'onViewClicked'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_success_ok, "method 'onViewClicked'");
    successOkView = view;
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
    // Takes a local copy before the field is nulled, so the activity's fields can still be cleared
    // below.
    TiXianResultActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTixianResultFail = null;
    target.tvTixianFailReason = null;
    target.ivTixianResultSuccess = null;
    target.tvTixianSuccessNotice = null;
    target.llFail = null;
    target.llSuccess = null;

    // The anonymous listeners capture the target activity. Removing them stops these views from
    // holding a reference to it after unbind.
    failOkView.setOnClickListener(null);
    failOkView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    successOkView.setOnClickListener(null);
    successOkView = null;
  }
}
