/*
 * Loads type parameters and pages of MineMoneyWaterBean records for a MoneyWaterView.
 * loadTypeParam fetches a TypeParamBean and, when one is present, shows it, stores it on the
 * MyApplication instance and saves it as JSON through AppPrefs. loadWaters and loadMoreWaters send
 * the same getMoneyWaterRecords request and differ only in their view callbacks and the
 * showRefreshing flag.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.MoneyWaterContract;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MineMoneyWaterBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.AppPrefs;

import java.util.List;

public class WalletPresenter extends BasePresenter<MoneyWaterContract.MoneyWaterView> implements MoneyWaterContract.MoneyWaterPresenter {

    private ApiRepository api;
    public WalletPresenter(ApiRepository api) {
        this.api = api;
    }

    @Override
    public void loadTypeParam(Context context) {
        addDisposable(api.getTypeParams()
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object o) {
                        handleTypeParams((TypeParamBean) o);
                    }

                    public void handleTypeParams(TypeParamBean typeParams) {
                        // A null result is skipped silently: there is no view call, no cache
                        // update and no onParamLoadFailed.
                        if(typeParams != null){
                            view.showParam(typeParams);
                            // The in-memory field and the saved JSON both receive this same
                            // response, right after the view has been given it.
                            MyApplication.getInstance().typeParams = typeParams;
                            AppPrefs.saveParam(new Gson().toJson(typeParams));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, the view gets onParamLoadFailed after the base error handling.
                        view.onParamLoadFailed();
                    }

                }));
    }

    @Override
    public void loadWaters(Context context, int page, int rows) {
        addDisposable(api.getMoneyWaterRecords(page,rows)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object entity) {
                        handleWaters((List<MineMoneyWaterBean>) entity);
                    }

                    // A non-empty page goes to showWaters. An empty page and a failed request both
                    // end with showRefreshing(true).
                    public void handleWaters(List<MineMoneyWaterBean> waters) {
                        if(waters.size() > 0){
                            view.showWaters(waters);
                        }else{
                            view.showRefreshing(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so HttpSubscriber's shared handling happens
                        // before showRefreshing.
                        super.onError(e);
                        view.showRefreshing(true);
                    }
                }));
    }

    @Override
    public void loadMoreWaters(Context context, int page, int rows) {
        addDisposable(api.getMoneyWaterRecords(page,rows)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object entity) {
                        handleMoreWaters((List<MineMoneyWaterBean>) entity);
                    }

                    // On the load-more path, an empty page or an error calls showRefreshing(false)
                    // instead, so the view can tell it from the first load.
                    public void handleMoreWaters(List<MineMoneyWaterBean> waters) {
                        if(waters.size() > 0){
                            view.showMoreWaters(waters);
                        }else{
                            view.showRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showRefreshing(false);
                    }
                }));
    }
}
