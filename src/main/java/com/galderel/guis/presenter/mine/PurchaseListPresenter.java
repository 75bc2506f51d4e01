/*
 * Loads the type parameters and pages of purchases for the purchase list view. A non-null
 * parameter reply is shown and also kept in MyApplication's typeParams field and in AppPrefs as
 * JSON. Both purchase loads send getPurchaseList with the caller's page and size. The presenter
 * keeps no page counter, so the caller decides which page each call fetches.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.PurchaseContract;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MinePurchaseBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.AppPrefs;

import java.util.List;

/**
 * Purchase list presenter. loadPurchases calls showPurchases and loadMorePurchases calls
 * showMorePurchases. Both send the same request.
 */
public class PurchaseListPresenter extends BasePresenter<PurchaseContract.PurchaseView> implements PurchaseContract.PurchasePresenter{

    private ApiRepository apiService;

    public PurchaseListPresenter(ApiRepository apiService){
        this.apiService = apiService;
    }

    /**
     * Ends in one of three ways. A non-null reply shows and stores the params, and an error calls
     * onParamLoadFailed. A null reply does neither, so the previously stored params stay in place.
     */
    @Override
    public void loadTypeParams(Context context) {
        addDisposable(apiService.getTypeParams()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((TypeParamBean) o);
                    }

                    // Same caching as PurchasePresenter: shown, stored on MyApplication, then
                    // saved as JSON. Changing the TypeParamBean fields changes what AppPrefs
                    // holds.
                    void handleResult(TypeParamBean result) {
                        if (result != null) {
                            view.showParam(result);
                            MyApplication.getInstance().typeParams = result;
                            // new Gson() uses default settings, so every non-static, non-transient
                            // field of TypeParamBean is written and null fields are left out.
                            AppPrefs.saveParam(new Gson().toJson(result));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after super.onError, so the shared handling happens before the view
                        // hears of the failure.
                        view.onParamLoadFailed();
                    }
                }));
    }

    @Override
    public void loadPurchases(Context context, int page, int size) {
        addDisposable(apiService.getPurchaseList(page, size)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.listResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((List<MinePurchaseBean>) o);
                    }

                    void handleResult(List<MinePurchaseBean> result) {
                        // An empty first page and a failure both call showRefreshing(true). The
                        // load-more path passes false for the same cases.
                        if (result.size() > 0) {
                            // Any non-empty page goes to showPurchases, even a single item. Its
                            // size is not compared with the requested size.
                            view.showPurchases(result);
                        } else {
                            view.showRefreshing(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This is the same flag an empty first page sends, so from this call alone
                        // the view cannot tell a failure from an empty list.
                        view.showRefreshing(true);
                    }
                }));
    }

    @Override
    public void loadMorePurchases(Context context, int page, int size) {
        addDisposable(apiService.getPurchaseList(page, size)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.listResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((List<MinePurchaseBean>) o);
                    }

                    void handleResult(List<MinePurchaseBean> result) {
                        // The unchecked cast only checks List at runtime, so a wrong element type
                        // fails where the view reads the items.
                        if (result.size() > 0) {
                            // Example: asking for page 3 with size 10 and getting 4 items passes
                            // that 4-item list to showMorePurchases. Zero items calls
                            // showRefreshing(false) instead.
                            view.showMorePurchases(result);
                        } else {
                            view.showRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after super.onError, in the same order as loadPurchases.
                        view.showRefreshing(false);
                    }
                }));
    }
}
