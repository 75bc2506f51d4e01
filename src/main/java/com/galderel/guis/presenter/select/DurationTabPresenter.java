/*
 * Loads one product by id and hands it to the view. The request runs through the scheduler
 * transformer and then the result transformer, and the subscriber is registered with
 * addDisposable. Errors go to the default handling of HttpSubscriber, because only onNext is
 * overridden here.
 */
package com.galderel.guis.presenter.select;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.select.DurationTabContract;
import com.galderel.guis.core.Model.select.ProductBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

/**
 * Presenter for the product detail: loads the product with its durations and videos.
 */
public class DurationTabPresenter extends BasePresenter<DurationTabContract.DurationTabView>
        implements DurationTabContract.DurationTabPresenter {

    private ApiRepository api;

    public DurationTabPresenter(ApiRepository api) {
        this.api = api;
    }

    @Override
    public void loadProductDetail(Context context, String productId) {
        // The transformers run in the order given, so scheduling is set up before the reply is
        // unwrapped.
        addDisposable(api.getProductDetail(productId)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        // The unwrapped value is cast to ProductBean; a value of any other type
                        // fails here with a ClassCastException.
                        onSuccess((ProductBean) o);
                    }

                    public void onSuccess(ProductBean productBean) {
                        view.showProduct(productBean);
                    }
                }));
    }
}
