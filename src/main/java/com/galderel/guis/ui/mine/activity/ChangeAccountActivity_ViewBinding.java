/*
 * Connects ChangeAccountActivity to its layout: the constructor finds the account field and the
 * notice text by id and assigns them to the activity. The submit view is looked up once and used
 * two ways: cast to a TextView for the tvPost field and given a click listener that calls
 * onViewClicked. It is also kept in postView, so unbind can detach that listener after clearing
 * all three fields.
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

public class ChangeAccountActivity_ViewBinding implements Unbinder {
  private ChangeAccountActivity target;

  private View postView;

  @UiThread public ChangeAccountActivity_ViewBinding(final ChangeAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearableEditText.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // A single lookup serves both the field and the click handler, which is why the quoted text
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    ChangeAccountActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.tvNotice = null;
    target.tvPost = null;

    // The listener is removed through postView because tvPost on the activity has just been set to
    // null.
    postView.setOnClickListener(null);
    postView = null;
  }
}
