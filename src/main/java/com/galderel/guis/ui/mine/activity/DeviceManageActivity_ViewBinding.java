/*
 * Connects a DeviceManageActivity to its root view by assigning the header name, header time and
 * history container. The lookup fails if any id is missing or has another type. unbind nulls those
 * three fields and the target, and calling it twice throws IllegalStateException.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  private DeviceManageActivity target;

  @UiThread
  public DeviceManageActivity_ViewBinding(DeviceManageActivity target, View source) {
    this.target = target;

    target.tv_device_history_name = Utils.findRequiredViewAsType(source, R.id.tv_device_history_name, "field 'tv_device_history_name'", TextView.class);
    target.tv_device_history_time = Utils.findRequiredViewAsType(source, R.id.tv_device_history_time, "field 'tv_device_history_time'", TextView.class);
    target.historyContent = Utils.findRequiredViewAsType(source, R.id.ll_device_history_login_content, "field 'historyContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above instead of
    // touching the activity again.
    this.target = null;

    target.tv_device_history_name = null;
    target.tv_device_history_time = null;
    target.historyContent = null;
  }
}
