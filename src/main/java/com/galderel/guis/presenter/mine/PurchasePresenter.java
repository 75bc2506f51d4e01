/*
 * Loads the data for one purchase detail screen: the shared type parameters and the detail for a
 * given house id. The parameter load ends in showParam plus the stored copies, or in
 * onParamLoadFailed on error. The detail load ends in showPurchaseDetail or onDetailLoadFailed.
 * The two requests share no state in this class, so they can be started in either order and their
 * results arrive separately.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.PurchaseDetailContract;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MinePurchaseDetailBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.AppPrefs;

/**
 * The type-parameter handling is the same as in PurchaseListPresenter, so changing one copy leaves
 * the other as it was.
 */
public class PurchasePresenter extends BasePresenter<PurchaseDetailContract.PurchaseDetailView> implements PurchaseDetailContract.PurchaseDetailPresenter{

    private ApiRepository apiService;

    public PurchasePresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadTypeParams(Context context) {
        // Same endpoint and transformers as PurchaseListPresenter.loadTypeParams.
        addDisposable(apiService.getTypeParams()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                 .subscribeWith(new HttpSubscriber(view, context){
                     @Override
                     public void onNext(Object o) {
                         handleResult((TypeParamBean) o);
                     }

                     // The view gets the params first. They are then kept on MyApplication and
                     // saved as Gson JSON through AppPrefs. A null result skips all three steps.
                     void handleResult(TypeParamBean result) {
                         if (result != null) {
                             view.showParam(result);
                             MyApplication.getInstance().typeParams = result;
                             // Runs only after showParam returns, so an exception thrown by the
                             // view's showParam would skip both stored copies.
                             AppPrefs.saveParam(new Gson().toJson(result));
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         // On failure the view gets onParamLoadFailed, as in PurchaseListPresenter.
                         super.onError(e);
                         view.onParamLoadFailed();
                     }
                 }));
    }

    /**
     * houseId is sent as given. Zero or negative values are not checked here, so an unknown id
     * ends in whatever the server returns.
     */
    @Override
    public void loadPurchaseDetail(Context context, long houseId) {
        addDisposable(apiService.getPurchaseDetail(houseId)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((MinePurchaseDetailBean) o);
                    }

                    // A null detail and a failed request both call onDetailLoadFailed, so
                    // showPurchaseDetail only ever receives non-null data.
                    void handleResult(MinePurchaseDetailBean result) {
                        if (result != null) {
                            view.showPurchaseDetail(result);
                        } else {
                            view.onDetailLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Called after super.onError, so the shared error handling runs first.
                        view.onDetailLoadFailed();
                    }
                })
        );
    }
}
