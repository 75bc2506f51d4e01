package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;

/**
 * Adds the customer-service call to Presenter.
 */
public interface MinePresenterContract extends Presenter {
    void callCustomerService(Context context, String phone);
}
