/*
 * Connects SettingInputActivity to its layout. Three text views fill the activity's fields, and
 * the update and clear rows forward clicks to onViewClicked through debouncing listeners. unbind,
 * which is allowed once, nulls those fields and removes both listeners so the rows no longer
 * reference the activity.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class SettingInputActivity_ViewBinding implements Unbinder {
  private SettingInputActivity target;

  private View viewRlUpdate;

  private View viewRlClear;

  @UiThread
  public SettingInputActivity_ViewBinding(final SettingInputActivity target, View source) {
    this.target = target;

    View view;
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // tv_clear shows the cache size, while the click itself comes from rl_clear.
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The rows are looked up as plain View because only their clicks are used.
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
    viewRlUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    viewRlClear = view;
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
    SettingInputActivity target = this.target;
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdate = null;
    target.tvClear = null;
    target.tvVersion = null;

    viewRlUpdate.setOnClickListener(null);
    viewRlUpdate = null;
    viewRlClear.setOnClickListener(null);
    viewRlClear = null;
  }
}
