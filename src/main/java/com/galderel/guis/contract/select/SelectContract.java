/*
 * Serves the pay screen and the order result screen with one presenter and view pair, each keyed
 * by an order id.
 */
package com.galderel.guis.contract.select;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.MineTradeOrderDetailBean;

public interface SelectContract {
    interface SelectPresenter extends Presenter {
        /**
         * These take orderId as a long while PurchaseView.onOrderCreated delivers a String, so the
         * id must be parsed between them.
         */
        void loadPayPage(Context context, long orderId);
        void loadOrderResult(Context context, long orderId);
    }

    /**
     * showPayPage serves the pay screen, showOrderResult the result screen.
     */
    interface SelectView extends ErrorView {
        void showPayPage(String payUrl);
        void showOrderResult(MineTradeOrderDetailBean order);
    }
}
