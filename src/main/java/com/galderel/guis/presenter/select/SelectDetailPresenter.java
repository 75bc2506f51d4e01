/*
 * Drives the amount entry screen. It reloads the product, places the purchase order, and toggles
 * the ticked state of the agreement or payment icons. Both requests run through the scheduler and
 * result transformers and are registered with addDisposable. Only createOrder changes error
 * handling: it adds the server message for an order that is still being paid.
 */
package com.galderel.guis.presenter.select;

import android.content.Context;
import android.widget.ImageView;

import com.galderel.guis.R;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.select.PurchaseContract;
import com.galderel.guis.core.Model.select.ProductBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.core.http.exception.OrderPayingException;

import java.util.List;

/**
 * Presenter for entering the amount: product reload, the purchase order and the payment choice.
 */
public class SelectDetailPresenter extends BasePresenter<PurchaseContract.PurchaseView>
        implements PurchaseContract.PurchasePresenter {

    private ApiRepository api;

    public SelectDetailPresenter(ApiRepository api) {
        this.api = api;
    }

    @Override
    public void loadProductDetail(Context context, String productId) {
        // Same request and handling as DurationTabPresenter.loadProductDetail, but delivered to
        // the purchase view.
        addDisposable(api.getProductDetail(productId)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((ProductBean) o);
                    }

                    public void onSuccess(ProductBean productBean) {
                        view.showProduct(productBean);
                    }
                }));
    }

    /**
     * amount is in fen; the reply is the id of the new, unpaid order.
     */
    @Override
    public void createOrder(Context context, String configId, long amount, String paymentType) {
        // configId comes from a DurationRateBean id. For example, an amount of 100000 fen orders
        // 1000 yuan.
        addDisposable(api.purchase(configId, amount, paymentType)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        // The unwrapped reply is expected to be the order id as a String; any
                        // other type fails this cast.
                        onSuccess((String) o);
                    }

                    public void onSuccess(String orderId) {
                        view.onOrderCreated(orderId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first for every error; only an
                        // OrderPayingException also passes its message to showErrorMsg.
                        super.onError(e);
                        // 有订单正在支付中：提示服务器返回的信息
                        if (e instanceof OrderPayingException) {
                            view.showErrorMsg(e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Only the icon whose id is checkedViewId shows as ticked.
     */
    @Override
    public void updateAgreementIcons(List<ImageView> icons, int checkedViewId) {
        // Icons are matched by view id. If no id matches, all of them show the unticked image, and
        // if two share the id, both show ticked.
        for (ImageView icon : icons) {
            if (icon.getId() == checkedViewId) {
                icon.setImageResource(R.mipmap.select_detail_agreement_yes);
            } else {
                icon.setImageResource(R.mipmap.select_detail_agreement_no);
            }
        }
    }
}
