/*
 * Connects VerifiedActivity to its inflated layout. It stores the two text fields and the next
 * button in the activity's fields, and routes next-button clicks to the no-argument onViewClicked.
 * unbind detaches that listener and nulls the fields, and it throws if called a second time.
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
import com.galderel.guis.widget.ClearableEditText;

public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  private View nextView;

  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", ClearableEditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", ClearableEditText.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a TextView, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.etCardNum = null;
    target.tvNext = null;

    // The listener captures the activity, so removing it drops the view's reference to the
    // activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
