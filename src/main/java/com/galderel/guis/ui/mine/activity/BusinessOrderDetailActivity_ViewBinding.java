/*
 * Connects BusinessOrderDetailActivity to its layout: the constructor looks up each annotated view
 * by id inside the source view, casts it to the field's type and assigns it to the activity. It
 * also sets click listeners on the add-notice and order-help rows, and both forward the clicked
 * view to onViewClicked, which uses the view id to tell them apart. It keeps those two row views
 * so unbind can remove their listeners. unbind sets every bound field back to null and must run at
 * most once.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; cleared in unbind, and its null value is how a second unbind is
   * detected.
   */
  private BusinessOrderDetailActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View addNoticeView;

  private View orderHelpView;

  @UiThread public BusinessOrderDetailActivity_ViewBinding(final BusinessOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field being bound and serves as the description if the lookup
    // fails.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderLiushui = Utils.findRequiredViewAsType(source, R.id.tv_order_liushui, "field 'tvOrderLiushui'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tvOrderFinishTime'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvOrderHelp = Utils.findRequiredViewAsType(source, R.id.tv_order_help, "field 'tvOrderHelp'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoticeButton = Utils.findRequiredViewAsType(source, R.id.tv_order_notice, "field 'tvNoticeButton'", TextView.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    target.llOrderOption = Utils.findRequiredViewAsType(source, R.id.ll_order_option, "field 'llOrderOption'", LinearLayout.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvGotoPayOrder = Utils.findRequiredViewAsType(source, R.id.tv_goto_pay, "field 'tvGotoPayOrder'", TextView.class);
    target.tvPayBank = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_bank, "field 'tvPayBank'", TextView.class);
    target.rl_finish_time = Utils.findRequiredViewAsType(source, R.id.rl_finish_time, "field 'rl_finish_time'", RelativeLayout.class);
    // These rows are not stored in activity fields, so the binding keeps its own references to
    // them.
    view = Utils.findRequiredView(source, R.id.rl_add_notice, "method 'onViewClicked'");
    addNoticeView = view;
    // The listener passes the clicked view through, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_help, "method 'onViewClicked'");
    orderHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    BusinessOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so bindings are marked gone even while the rest of the
    // teardown runs.
    this.target = null;

    target.tvMoney = null;
    target.tvStatus = null;
    target.tvOrderType = null;
    target.tvOrderNum = null;
    target.tvOrderLiushui = null;
    target.tvOrderCreateTime = null;
    target.tvOrderFinishTime = null;
    target.tvNotice = null;
    target.tvOrderHelp = null;
    target.refreshLayout = null;
    target.tvNoticeButton = null;
    target.llOut = null;
    target.llOrderOption = null;
    target.tvCancelOrder = null;
    target.tvGotoPayOrder = null;
    target.tvPayBank = null;
    target.rl_finish_time = null;

    // Removing the listeners drops their references to the activity held by the row views.
    addNoticeView.setOnClickListener(null);
    addNoticeView = null;
    orderHelpView.setOnClickListener(null);
    orderHelpView = null;
  }
}
