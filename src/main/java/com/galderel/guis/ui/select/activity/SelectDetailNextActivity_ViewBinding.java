/*
 * Connects SelectDetailNextActivity to its inflated layout. The constructor looks up each view by
 * id, stores it in the activity's field, and attaches a debounced click listener that forwards to
 * switchAgreement, onClick or commitOrder. Each view that gets a listener is kept in its own
 * viewSource field so that unbind can remove the listener later. unbind clears the activity's
 * fields and those references and must run only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.galderel.guis.ui.select.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.ClearableEditText;

public class SelectDetailNextActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private SelectDetailNextActivity target;

    /**
     * Each viewSource field holds one clicked view only so unbind can detach its listener;
     * viewSource is the agreement icon and viewSource8 is the commit button.
     */
    private View viewSource;

    private View viewSource1;

    private View viewSource2;

    private View viewSource3;

    private View viewSource4;

    private View viewSource5;

    private View viewSource6;

    private View viewSource7;

    private View viewSource8;


    /**
     * source must already contain every listed id, because a missing view or a view of the wrong
     * type makes the lookup fail instead of leaving a field null.
     */
    @UiThread
    public SelectDetailNextActivity_ViewBinding(SelectDetailNextActivity target, View source) {
        this.target = target;

        View view;

        // The description string names the field and the method, so a failed lookup reports which
        // binding was missing.
        view = Utils.findRequiredView(source, R.id.iv_select_detail_agreement, "field 'mAgreement' and method 'switchAgreement'");
        target.mAgreement = Utils.castView(view, R.id.iv_select_detail_agreement, "field 'mAgreement'", ImageView.class);
        viewSource = view;
        // Debounced, so a second tap in the same frame is ignored and the agreement is not toggled
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchAgreement();
            }
        });
        target.productName = Utils.findRequiredViewAsType(source, R.id.tv_select_detail_name_next,"field 'productName'", TextView.class);
        target.productRate = Utils.findRequiredViewAsType(source, R.id.tv_select_detail_rate_next, "field 'productRate'", TextView.class);
        target.productSurplus = Utils.findRequiredViewAsType(source, R.id.tv_select_detail_surplus_next, "field 'productSurplus'", TextView.class);
        target.productPorfit = Utils.findRequiredViewAsType(source, R.id.tv_select_detail_profit_next, "field 'productPorfit'", TextView.class);
        target.accountBalance = Utils.findRequiredViewAsType(source, R.id.tv_select_detail_balance_next, "field 'accountBalance'", TextView.class);
        target.limitMoney = Utils.findRequiredViewAsType(source, R.id.tv_select_next_limit_money, "field 'limitMoney'", TextView.class);
        target.etInputPrice = Utils.findRequiredViewAsType(source, R.id.clt_select_price, "field 'etInputPrice'", ClearableEditText.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        // Seven views share the activity's onClick, which tells them apart by getId.
        view = Utils.findRequiredView(source, R.id.tv_see_introduction, "method 'onClick'");
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_select_detail_charge_next, "method 'onClick'");
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_select_detail_buy_all_next, "method 'onClick'");
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
        viewSource4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_select_detail_limit_des_next, "method 'onClick'");
        viewSource5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_bank_abc, "method 'onClick'");
        viewSource6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_bank_union, "method 'onClick'");
        viewSource7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The commit button goes to commitOrder rather than onClick, and together with the confirm
        // dialog check, a double tap opens one dialog.
        view = Utils.findRequiredView(source, R.id.tv_select_detail_next_commit_order, "method 'commitOrder'");
        viewSource8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commitOrder();
            }
        });

        // The list holds the first bank icon and then the second, and this is the order the
        // presenter receives through ivBankList.
        target.ivBankList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_bank_abc, "field 'ivBankList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_bank_union, "field 'ivBankList'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDetailNextActivity target = this.target;
        // target doubles as the bound flag, and a null value means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After this, the activity's view fields are null, so any code that runs later must not
        // touch them.
        target.mAgreement = null;
        target.productName = null;
        target.productRate = null;
        target.productSurplus = null;
        target.productPorfit = null;
        target.accountBalance = null;
        target.limitMoney = null;
        target.etInputPrice = null;
        target.mSwipeRefresh = null;
        target.ivBankList = null;
        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
        viewSource5.setOnClickListener(null);
        viewSource5 = null;
        viewSource6.setOnClickListener(null);
        viewSource6 = null;
        viewSource7.setOnClickListener(null);
        viewSource7 = null;
        viewSource8.setOnClickListener(null);
        viewSource8 = null;
    }
}
