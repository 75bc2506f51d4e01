/*
 * Attaches MyPersonalInfoActivity's view fields and its click handler to the views under the root
 * view. The avatar view is both a field and a click target. The service-account, nickname and
 * registration-time rows are click targets only. Each click goes to target.onViewClicked through a
 * debouncing listener. The four clicked views are kept in fields, so unbind can remove their
 * listeners and drop them along with the activity's fields.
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
import com.galderel.guis.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPersonalInfoActivity_ViewBinding implements Unbinder {
  private MyPersonalInfoActivity target;

  /**
   * Kept only so unbind can remove the listener set on the avatar view.
   */
  private View photoView;

  private View serviceAccountView;

  private View nicknameView;

  private View registerTimeView;

  @UiThread
  public MyPersonalInfoActivity_ViewBinding(MyPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto' and method 'onViewClicked'");
    // castView checks that the view found above is a CircleImageView before storing it in the
    // field.
    target.ivUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    photoView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_service_account, "method 'onViewClicked'");
    serviceAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_time, "method 'onViewClicked'");
    registerTimeView = view;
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
    MyPersonalInfoActivity target = this.target;
    // A second unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhoto = null;
    target.tvAccount = null;
    target.tvNickname = null;
    target.tvRegisterTime = null;
    target.ivSign = null;
    target.refreshLayout = null;

    // Listeners are removed before the view references are dropped. Each listener captures target,
    // so a view left holding one would still reach the activity.
    photoView.setOnClickListener(null);
    photoView = null;
    serviceAccountView.setOnClickListener(null);
    serviceAccountView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    registerTimeView.setOnClickListener(null);
    registerTimeView = null;
  }
}
