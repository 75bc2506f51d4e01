/*
 * Connects RegisterNextActivity's fields and click handling to the views under a given root view,
 * and tears that link down again. The constructor looks up three input fields, three views that
 * are both fields and click targets, and two click-only views. All five clickable views send their
 * clicks to target.onViewClicked. The clickable views are also kept in this object's own fields,
 * because unbind needs them to remove the listeners after the activity's fields are cleared. The
 * object holds its target from construction until the first unbind.
 */
package com.galderel.guis.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.ClearableEditText;

public class RegisterNextActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind; a null value means the bindings have
     * already been cleared.
     */
    private RegisterNextActivity target;

    /**
     * References to the five clickable views, kept only so unbind can detach their listeners;
     * tvNext and tvProtocol have no field in the activity, so these are the only references to
     * them.
     */
    private View agreeView;
    private View passChangeView;
    private View protocolView;
    private View timerView;
    private View nextView;

    /**
     * Must run on the UI thread. Each required lookup fails with an exception that includes the
     * quoted description if the id is missing from source, and castView fails the same way if the
     * view is not the expected class.
     */
    @UiThread
    public RegisterNextActivity_ViewBinding(final RegisterNextActivity target, View source) {
        this.target = target;

        View view;
        // The three ClearableEditText fields are bound by id and type only and get no listener.
        target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", ClearableEditText.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", ClearableEditText.class);
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", ClearableEditText.class);
        // The view is looked up untyped first, so the same instance can be cast for the field,
        // stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'onViewClicked'");
        target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        timerView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap produces one
        // onViewClicked call; the activity tells the views apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_register, "field 'ivAgree' and method 'onViewClicked'");
        target.ivAgree = Utils.castView(view, R.id.iv_register, "field 'ivAgree'", ImageView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pass_change, "field 'ivPassChange' and method 'onViewClicked'");
        target.ivPassChange = Utils.castView(view, R.id.iv_pass_change, "field 'ivPassChange'", ImageView.class);
        passChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_next and tv_protocol only receive the click listener; the activity has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call super so the target fields and listeners are still
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterNextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw IllegalStateException instead of
        // touching views that were already released.
        this.target = null;

        target.etPhoneCode = null;
        target.etPass = null;
        target.etInviteCode = null;
        target.tvTimer = null;
        target.ivAgree = null;
        target.ivPassChange = null;

        // Each listener is removed before its reference is dropped; without this step a released
        // view would still hold an anonymous listener that points back at the activity.
        timerView.setOnClickListener(null);
        timerView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        passChangeView.setOnClickListener(null);
        passChangeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
    }
}
