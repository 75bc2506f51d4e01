/*
 * Pairs a purchase presenter with its view. The presenter loads product detail, creates orders
 * from a config id, a long amount and a payment type, and updates agreement icons for the checked
 * view id. The view receives the product and the new order's id.
 */
package com.galderel.guis.contract.select;

import android.content.Context;
import android.widget.ImageView;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.select.ProductBean;

import java.util.List;

public interface PurchaseContract {
    interface PurchasePresenter extends Presenter {
        void loadProductDetail(Context context, String productId);
        void createOrder(Context context, String configId, long amount, String paymentType);
        void updateAgreementIcons(List<ImageView> icons, int checkedViewId);
    }

    /**
     * onOrderCreated receives the id of the order just created.
     */
    interface PurchaseView extends ErrorView {
        void showProduct(ProductBean productBean);
        void onOrderCreated(String orderId);
    }
}
