package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MinePurchaseDetailBean;

public interface PurchaseDetailContract {
    interface PurchaseDetailPresenter extends Presenter {

    }

    /**
     * The detail, its params, loading and swipe-back setup arrive on separate calls.
     */
    interface PurchaseDetailView extends ErrorView {
        void showLoading();
        void showPurchaseDetail(MinePurchaseDetailBean minePurchaseDetailBean);
        void showParam(TypeParamBean paramBean);
        void initSwipeBack();
    }
}
