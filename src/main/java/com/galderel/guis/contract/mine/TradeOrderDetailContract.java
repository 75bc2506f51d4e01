package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MineTradeOrderDetailBean;

public interface TradeOrderDetailContract {
    interface TradeOrderDetailPresenter extends Presenter {

    }

    interface TradeOrderDetailView extends ErrorView {
        void showLoading();
        void showOrderDetail(MineTradeOrderDetailBean mineTradeOrderDetailBean);
        void showParam(TypeParamBean paramBean);
        void initSwipeBack();

        /**
         * These no-argument states sit beside ErrorView's showErrorMsg and showNetErrorView.
         */
        void showError();
        void showEmpty();
        void showRetry();
    }
}
