/*
 * Attaches MineFragment to the views inside an inflated layout and removes that link again in
 * unbind(). The constructor fills thirteen of the fragment's view fields. It also registers one
 * click listener on each of eighteen views, and two of those views (llZhangDie and tvOffPlan) are
 * also stored in fragment fields. The binding keeps its own reference to each clickable view so
 * that unbind() can remove every listener later. unbind() must be called exactly once, after the
 * constructor and typically when the fragment's view is destroyed; a second call throws.
 */
package com.galderel.guis.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MineFragment's views and sends every click below to the single target.onViewClicked(View).
 * The view passed in is the only thing that tells the eighteen sources apart.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound fields and the click calls. unbind() sets it to null, and
   * that null is how a second unbind() call is detected.
   */
  private MineFragment target;

  /**
   * Each of these eighteen View fields keeps a clickable view only so that unbind() can clear its
   * listener. The listeners hold a reference to target, so that reference stays alive until the
   * listener is removed.
   */
  private View llMoneyTotalView;

  private View llUserInfoView;

  private View rlMsgView;

  private View tvRechargeView;

  private View llMoneyOffView;

  private View tvTixianView;

  private View tvOffPlanView;

  private View llMoneyWaitView;

  private View llDetailView;

  private View tvPurchaseRecordView;

  private View tvBusinessOrderView;

  private View ivVisitView;

  private View rlProtocolView;

  private View rlServicePhoneView;

  private View rlHelpCenterView;

  private View llGiftView;

  private View rlSettingView;

  private View llCardView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // The local view is reused for each clickable view in turn; its value is stored in the
    // matching field before the next lookup replaces it.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. A view with the right id but
    // a different class also throws here.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMoneyOff = Utils.findRequiredViewAsType(source, R.id.tv_money_off, "field 'tvMoneyOff'", TextView.class);
    target.tvMoneyWait = Utils.findRequiredViewAsType(source, R.id.tv_money_wait, "field 'tvMoneyWait'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // When a view is both a field and a click source, it is looked up once as a plain View, cast
    // for the field, and then used as the listener host.
    view = Utils.findRequiredView(source, R.id.ll_money_total, "field 'llZhangDie' and method 'onViewClicked'");
    // The view with id ll_money_total is stored in the field llZhangDie; the description string is
    // only used in error messages.
    target.llZhangDie = Utils.castView(view, R.id.ll_money_total, "field 'llZhangDie'", LinearLayout.class);
    llMoneyTotalView = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by every instance.
    // After a click it disables that flag and posts a reset, so two quick taps on different rows
    // within that window produce only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off_plan, "field 'tvOffPlan' and method 'onViewClicked'");
    target.tvOffPlan = Utils.castView(view, R.id.tv_off_plan, "field 'tvOffPlan'", TextView.class);
    tvOffPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are display-only; they get no listener and no binding field of their own.
    target.tvOffInfo = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tvOffInfo'", TextView.class);
    target.tvProduceInfo = Utils.findRequiredViewAsType(source, R.id.tv_produce, "field 'tvProduceInfo'", TextView.class);
    // From here on, each view is click-only: the fragment gets no field for it, and the binding
    // keeps the only reference.
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onViewClicked'");
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onViewClicked'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_off, "method 'onViewClicked'");
    llMoneyOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_wait, "method 'onViewClicked'");
    llMoneyWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onViewClicked'");
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase_record, "method 'onViewClicked'");
    tvPurchaseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_order, "method 'onViewClicked'");
    tvBusinessOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_visit, "method 'onViewClicked'");
    ivVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_protocol, "method 'onViewClicked'");
    rlProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_phone, "method 'onViewClicked'");
    rlServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_center, "method 'onViewClicked'");
    rlHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the eighteen listeners. Adding a clickable view means adding a field, a
    // block here, and a matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener so that the layout no longer
   * reaches the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the other fields, so a call that fails part-way still counts as
    // done.
    this.target = null;

    // These thirteen assignments match the thirteen fields set in the constructor, including
    // llZhangDie and tvOffPlan.
    target.tvMsg = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvBalance = null;
    target.tvMoneyOff = null;
    target.tvMoneyWait = null;
    target.tvMoneyTotal = null;
    target.refreshLayout = null;
    target.llZhangDie = null;
    target.tvOffPlan = null;
    target.tvOffInfo = null;
    target.tvProduceInfo = null;

    // Each listener is removed before its field is nulled, because after nulling there is no
    // reference left to reach the view.
    llMoneyTotalView.setOnClickListener(null);
    llMoneyTotalView = null;
    tvOffPlanView.setOnClickListener(null);
    tvOffPlanView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    llMoneyOffView.setOnClickListener(null);
    llMoneyOffView = null;
    llMoneyWaitView.setOnClickListener(null);
    llMoneyWaitView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    tvPurchaseRecordView.setOnClickListener(null);
    tvPurchaseRecordView = null;
    tvBusinessOrderView.setOnClickListener(null);
    tvBusinessOrderView = null;
    ivVisitView.setOnClickListener(null);
    ivVisitView = null;
    rlProtocolView.setOnClickListener(null);
    rlProtocolView = null;
    rlServicePhoneView.setOnClickListener(null);
    rlServicePhoneView = null;
    rlHelpCenterView.setOnClickListener(null);
    rlHelpCenterView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
  }
}
