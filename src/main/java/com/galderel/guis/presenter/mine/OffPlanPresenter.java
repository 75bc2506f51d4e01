/*
 * Fetches pages of off-plan entries, filtered by status and house name, and hands them to the
 * view, either replacing the list or appending to it. The two load methods send the same request.
 * They differ only in the view method that gets a non-empty page and in the showRefreshing flag
 * used for an empty page or an error: true for a fresh load and false for load-more. The presenter
 * keeps no page counter, so the caller supplies page and size on each call.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.OffPlanContract;
import com.galderel.guis.core.Model.mine.MineOffPlanBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

import java.util.List;

/**
 * Presenter for the off-plan list. Each load builds its own request and hands the subscription to
 * addDisposable.
 */
public class OffPlanPresenter extends BasePresenter<OffPlanContract.OffPlanView> implements OffPlanContract.OffPlanPresenter {

    private ApiRepository apiService;

    public OffPlanPresenter(ApiRepository apiService){
        this.apiService = apiService;
    }

    /**
     * page, size, status and houseName go to getOffPlanList unchanged. No range or null check is
     * made here.
     */
    @Override
    public void loadOffPlans(Context context, int page, int size, int status, String houseName) {
        addDisposable(apiService.getOffPlanList(page, size, status, houseName)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.listResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        // The unchecked cast only checks List at runtime, so a wrong element type
                        // fails later, where the view reads the items.
                        handleResult((List<MineOffPlanBean>) o);
                    }

                    void handleResult(List<MineOffPlanBean> result) {
                        // A non-empty page goes to replaceOffPlans. A page with zero items calls
                        // only showRefreshing(true), the same call an error makes.
                        if (result.size() > 0) {
                            view.replaceOffPlans(result);
                        } else {
                            view.showRefreshing(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the shared error handling happens before
                        // the view flag changes.
                        super.onError(e);
                        view.showRefreshing(true);
                    }
                }));
    }

    /**
     * Used for later pages. A non-empty page goes to appendOffPlans, not replaceOffPlans.
     */
    @Override
    public void loadMoreOffPlans(Context context, int page, int size, int status, String houseName) {
        addDisposable(apiService.getOffPlanList(page, size, status, houseName)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.listResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((List<MineOffPlanBean>) o);
                    }

                    void handleResult(List<MineOffPlanBean> result) {
                        if (result.size() > 0) {
                            view.appendOffPlans(result);
                        } else {
                            // An empty later page and an error both pass false, the opposite flag
                            // to the fresh-load path.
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
