/*
 * Paged purchase list contract: the presenter loads the type params and pages of purchases by page
 * and size. The view gets the params or their failure, a fresh list, more items and the refresh
 * indicator through separate calls.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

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
        void loadTypeParams(Context context);
        void loadPurchases(Context context, int page, int size);
        void loadMorePurchases(Context context, int page, int size);
    }

    interface PurchaseView extends ErrorView {
        void onParamLoadFailed();
        void showParam(TypeParamBean paramBean);
        void showPurchases(List<MinePurchaseBean> mineMoneyWaterBeans);
        /**
         * Takes a flag for showing an error.
         */
        void showRefreshing(boolean showError);
        void showMorePurchases(List<MinePurchaseBean> mineMoneyWaterBeans);

    }
}
