/*
 * Loads the type parameters and pages of trade orders for the view. Each request is built from the
 * repository, passed through applySchedulers and a transformer that unwraps the result, and
 * registered with addDisposable so BasePresenter holds the subscription. Type parameters also go
 * to the application instance and to AppPrefs as JSON, so they outlive this presenter. The two
 * order loaders send the same request and differ only in which view method receives a non-empty
 * page and the flag given to showRefreshing.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.TradeOrderContract;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MineTradeOrderBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.AppPrefs;

import java.util.List;

/**
 * Presenter for the paged trade order list and the cached type parameters.
 */
public class TradeOrderPresenter extends BasePresenter<TradeOrderContract.TradeOrderView>
        implements TradeOrderContract.TradeOrderPresenter {


    /**
     * Set by the constructor and never reassigned; every request in this class goes through it.
     */
    private ApiRepository apiService;

    public TradeOrderPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }




    @Override
    public void loadTypeParams(Context context) {
        addDisposable(apiService.getTypeParams()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes handleResult yields a TypeParamBean; any other payload
                        // type throws ClassCastException inside onNext.
                        onSuccess((TypeParamBean) o);
                    }

                    // Same as OrderDetailPresenter: a non-null result is shown, kept on the
                    // application instance and saved as JSON. A null result is dropped.
                    public void onSuccess(TypeParamBean data) {
                        if (data!=null){
                            view.showParam(data);
                            MyApplication.getInstance().typeParams = data;
                            AppPrefs.saveParam ( new Gson().toJson ( data ) );

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError runs first, so the shared HttpSubscriber handling happens
                        // before the view is told the load failed.
                        view.onParamLoadFailed ();
                    }
                })
        );
    }

    /**
     * First-page load: an empty list and an error both call showRefreshing(true).
     * loadMoreTradeOrders passes false in the same cases, so the flag separates a first load from
     * a later page.
     */
    @Override
    public void loadTradeOrders(Context context, int page, int size) {
        addDisposable(apiService.getTradeOrders(page,size)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        // The raw List is cast unchecked to List<MineTradeOrderBean>, so a wrong
                        // element type fails only where the view reads an element.
                        onSuccess((List) o);
                    }

                    public void onSuccess(List<MineTradeOrderBean> data) {
                        // A null list throws NullPointerException here instead of reaching
                        // showRefreshing.
                        if (data.size()>0){
                            view.showOrders(data);
                        }else {
                            view.showRefreshing(true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showRefreshing(true);
                    }
                })
        );
    }

    @Override
    public void loadMoreTradeOrders(Context context, int page, int size) {
        // The presenter keeps no page counter, so the caller must pass the next page number;
        // passing the same page again fetches it again.
        addDisposable(apiService.getTradeOrders(page,size)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((List) o);
                    }

                    public void onSuccess(List<MineTradeOrderBean> data) {
                        if (data.size()>0){
                            // Only non-empty pages reach showMoreOrders, so the view never
                            // receives an empty list from this path.
                            view.showMoreOrders(data);
                        }else {
                            view.showRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showRefreshing(false);
                    }
                })
        );
    }
}
