/*
 * Binds PictureActivity's pager, counter text and progress bar from a root view, then clears them
 * on unbind. The constructor fills each field by resource ID and type and fails if a view is
 * absent or of another type. unbind may run once; a second call throws because the target is
 * already null.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.close.TouchViewPager;

public class PictureActivity_ViewBinding implements Unbinder {
  private PictureActivity target;

  @UiThread
  public PictureActivity_ViewBinding(PictureActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or
    // mistyped.
    target.vpCarPic = Utils.findRequiredViewAsType(source, R.id.vp_car_pic, "field 'vpCarPic'", TouchViewPager.class);
    target.tvPicNumber = Utils.findRequiredViewAsType(source, R.id.size, "field 'tvPicNumber'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpCarPic = null;
    target.tvPicNumber = null;
    target.progressBar = null;
  }
}
