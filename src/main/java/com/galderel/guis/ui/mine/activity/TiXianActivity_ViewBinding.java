/*
 * Binds TiXianActivity's eight view fields by id and attaches debouncing click listeners that
 * forward to target.onViewClicked on tv_tiqu_all, tv_tiqu, rl_select_bank and rl_yanzheng_method.
 * Those four views are kept only so unbind can remove their listeners, since none of them is an
 * activity field. unbind nulls the target's fields and this object's references, and throws
 * IllegalStateException on a second call.
 */
package com.galderel.guis.ui.mine.activity;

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
import com.galderel.guis.widget.ClearableEditText;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  private View viewTiquAll;

  private View viewTiqu;

  private View viewSelectBank;

  private View viewYanzhengMethod;

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another class, so a layout that
    // lacks any of these views fails when the activity binds.
    target.tvTixianCount = Utils.findRequiredViewAsType(source, R.id.tv_tixian_count, "field 'tvTixianCount'", TextView.class);
    target.etTiquMoney = Utils.findRequiredViewAsType(source, R.id.et_tiqu_money, "field 'etTiquMoney'", ClearableEditText.class);
    target.tvTiquCan = Utils.findRequiredViewAsType(source, R.id.tv_tiqu_can, "field 'tvTiquCan'", TextView.class);
    target.ivSelectBank = Utils.findRequiredViewAsType(source, R.id.iv_select_bank, "field 'ivSelectBank'", CircleImageView.class);
    target.tvSelectBank = Utils.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
    target.tvYanZheng = Utils.findRequiredViewAsType(source, R.id.tv_yanzheng_method, "field 'tvYanZheng'", TextView.class);
    // llOut is bound as a field because the activity passes it to the presenter as the anchor for
    // its bank and verification popups.
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    target.tvTiQuTitle = Utils.findRequiredViewAsType(source, R.id.tv_qiqu_notice_title, "field 'tvTiQuTitle'", TextView.class);
    // These four ids are bound for clicks only, matching the ids in the activity's @OnClick list.
    view = Utils.findRequiredView(source, R.id.tv_tiqu_all, "method 'onViewClicked'");
    viewTiquAll = view;
    // The debouncing listener drops rapid repeated taps, so one double tap on the withdraw button
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiqu, "method 'onViewClicked'");
    viewTiqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_bank, "method 'onViewClicked'");
    viewSelectBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yanzheng_method, "method 'onViewClicked'");
    viewYanzhengMethod = view;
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
    TiXianActivity target = this.target;
    // Checked before anything is cleared, so a second unbind stops here instead of failing on the
    // listener references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTixianCount = null;
    target.etTiquMoney = null;
    target.tvTiquCan = null;
    target.ivSelectBank = null;
    target.tvSelectBank = null;
    target.tvYanZheng = null;
    target.llOut = null;
    target.tvTiQuTitle = null;

    // Removing each listener lets its view drop the anonymous class that captures the activity.
    viewTiquAll.setOnClickListener(null);
    viewTiquAll = null;
    viewTiqu.setOnClickListener(null);
    viewTiqu = null;
    viewSelectBank.setOnClickListener(null);
    viewSelectBank = null;
    viewYanzhengMethod.setOnClickListener(null);
    viewYanzhengMethod = null;
  }
}
