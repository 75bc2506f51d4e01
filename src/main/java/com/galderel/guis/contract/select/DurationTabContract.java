/*
 * Pairs a presenter that loads one product by its String id with a view that receives the result
 * as a ProductBean.
 */
package com.galderel.guis.contract.select;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.select.ProductBean;

public interface DurationTabContract {
    interface DurationTabPresenter extends Presenter {
        void loadProductDetail(Context context, String productId);
    }

    interface DurationTabView extends ErrorView {
        void showProduct(ProductBean productBean);
    }
}
