package com.galderel.guis.presenter.select;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.select.SelectContract;
import com.galderel.guis.core.Model.mine.MineTradeOrderDetailBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

/**
 * Presenter for the ABC bank pay page and its result: asks the server for the order's pay page,
 * and afterwards for the order as it now stands. Nothing is paid here.
 */
public class SelectPresenter extends BasePresenter<SelectContract.SelectView>
        implements SelectContract.SelectPresenter {

    private ApiRepository api;

    public SelectPresenter(ApiRepository api) {
        this.api = api;
    }

    /**
     * Same request as the order detail's 去支付; the reply is the pay page URL.
     */
    @Override
    public void loadPayPage(Context context, long orderId) {
        addDisposable(api.getPayInfo(orderId)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((String) o);
                    }

                    public void onSuccess(String payUrl) {
                        view.showPayPage(payUrl);
                    }
                }));
    }

    @Override
    public void loadOrderResult(Context context, long orderId) {
        addDisposable(api.getOrderDetail(orderId)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((MineTradeOrderDetailBean) o);
                    }

                    public void onSuccess(MineTradeOrderDetailBean order) {
                        view.showOrderResult(order);
                    }
                }));
    }
}
