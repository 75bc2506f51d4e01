/*
 * Trade order detail contract: the presenter loads the type params and an order by its long id. It
 * acts on an order by id: updating its remark, closing it, or paying it with a payType. It also
 * confirms a cancel, calls customer service at a phone number, and shows a remark popup at an
 * anchor view. The view gets the detail, the params and their failures through separate calls.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;
import android.view.View;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MineTradeOrderDetailBean;

public interface TradeOrderDetailContract {
    interface TradeOrderDetailPresenter extends Presenter {

        void loadTypeParam(Context context);
        void callCustomerService(Context context, String phone);
        void confirmCancelOrder(Context context);
        void showRemarkPopup(Context context, long orderId, View anchorView);
        void loadOrderDetail(Context context, long id);
        void updateOrder(Context context, long id, String remark);
        void closeOrder(Context context, long orderId);
        void payOrder(Context context, long orderId, String payType);
    }

    interface TradeOrderDetailView extends ErrorView {
        void onDetailLoadFailed();
        void showOrderDetail(MineTradeOrderDetailBean mineTradeOrderDetailBean);
        void showParam(TypeParamBean paramBean);
        void onParamLoadFailed();

        /**
         * These no-argument callbacks follow the cancel, close and pay steps.
         */
        void onOrderClosed();
        void onPayFailed();
        void onCancelConfirmed();
    }
}
