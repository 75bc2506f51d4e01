/*
 * Connects PassManageActivity to its layout. It binds llOut and gives the four password rows
 * debounced click listeners that forward to onViewClicked. unbind clears the field and detaches
 * each listener, and it must be called only once.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class PassManageActivity_ViewBinding implements Unbinder {
  private PassManageActivity target;

  /**
   * Each row view is kept so unbind can remove its listener.
   */
  private View loginPassView;
  private View payPassChangeView;
  private View payPassResetView;
  private View payQuestionResetView;

  @UiThread
  public PassManageActivity_ViewBinding(final PassManageActivity target, View source) {
    this.target = target;

    View view;
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    // findRequiredView throws if the row id is absent, and the message names onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_login_pass, "method 'onViewClicked'");
    loginPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pass_change, "method 'onViewClicked'");
    payPassChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pass_reset, "method 'onViewClicked'");
    payPassResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_question_reset, "method 'onViewClicked'");
    payQuestionResetView = view;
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
    PassManageActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOut = null;

    loginPassView.setOnClickListener(null);
    loginPassView = null;
    payPassChangeView.setOnClickListener(null);
    payPassChangeView = null;
    payPassResetView.setOnClickListener(null);
    payPassResetView = null;
    payQuestionResetView.setOnClickListener(null);
    payQuestionResetView = null;
  }
}
