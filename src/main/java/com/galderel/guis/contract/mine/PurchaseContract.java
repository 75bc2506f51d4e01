package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MinePurchaseBean;

import java.util.List;

/**
 * 日交易
 * ================================================
 */
public interface PurchaseContract {
    interface PurchasePresenter extends Presenter {
    }

    /**
     * Filter params, the refresh indicator and paged lists each have their own call, and
     * showMorePurchases is kept apart from showPurchases.
     */
    interface PurchaseView extends ErrorView {
        void showLoading();
        void showParam(TypeParamBean paramBean);
        void showPurchases(List<MinePurchaseBean> mineMoneyWaterBeans);
        void showRefreshing(boolean refreshing);
        void showMorePurchases(List<MinePurchaseBean> mineMoneyWaterBeans);

    }
}
