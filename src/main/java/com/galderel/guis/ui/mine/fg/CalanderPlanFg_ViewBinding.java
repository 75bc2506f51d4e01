/*
 * Assigns CalanderPlanFg's progress bar, web container and two error panels from its root view by
 * id, and nulls them on unbind.
 */
package com.galderel.guis.ui.mine.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class CalanderPlanFg_ViewBinding implements Unbinder {
  private CalanderPlanFg target;

  @UiThread
  public CalanderPlanFg_ViewBinding(CalanderPlanFg target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view has another
    // type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", FrameLayout.class);
    target.error_webview_404 = Utils.findRequiredViewAsType(source, R.id.error_webview_404, "field 'error_webview_404'", RelativeLayout.class);
    target.error_webview_502 = Utils.findRequiredViewAsType(source, R.id.error_webview_502, "field 'error_webview_502'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalanderPlanFg target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is why the fragment's page callbacks check progressBar for null.
    target.progressBar = null;
    target.web_layout = null;
    target.error_webview_404 = null;
    target.error_webview_502 = null;
  }
}
