/*
 * Paged trade order contract: the presenter loads the type params and pages of orders by page and
 * size. The view shows the orders, further orders and the params.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MineTradeOrderBean;

import java.util.List;

/**
 * 交易订单
 * ================================================
 */
public interface TradeOrderContract {
    interface TradeOrderPresenter extends Presenter {
        void loadTypeParams(Context context);
        /**
         * page and size pick the slice of orders to load, and loadMoreTradeOrders takes the same
         * pair.
         */
        void loadTradeOrders(Context context, int page, int size);
        void loadMoreTradeOrders(Context context, int page, int size);
    }

    /**
     * showRefreshing drives the refresh indicator, and showMoreOrders is kept apart from
     * showOrders. onParamLoadFailed follows a failed params request.
     */
    interface TradeOrderView extends ErrorView {
        void showOrders(List<MineTradeOrderBean> mineTradeOrderBeans);
        void showRefreshing(boolean showError);
        void showMoreOrders(List<MineTradeOrderBean> mineTradeOrderBeans);
        void showParam(TypeParamBean paramBean);
        void onParamLoadFailed();

    }
}
