/*
 * Purchase detail contract: the presenter loads the type params, and it loads the detail of one
 * house chosen by a long houseId, each with a Context.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MinePurchaseDetailBean;

public interface PurchaseDetailContract {
    interface PurchaseDetailPresenter extends Presenter {

        void loadTypeParams(Context context);
        void loadPurchaseDetail(Context context, long houseId);
    }

    /**
     * The detail, its params and the two load failures arrive on separate calls.
     */
    interface PurchaseDetailView extends ErrorView {
        void onDetailLoadFailed();
        void showPurchaseDetail(MinePurchaseDetailBean minePurchaseDetailBean);
        void showParam(TypeParamBean paramBean);
        void onParamLoadFailed();
    }
}
