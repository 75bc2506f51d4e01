/*
 * Loads pages of business messages into a BusinessMsgView. Both methods send the same
 * getBusinessMessages request with the caller's page and rows. The first load reports through
 * showMessages and showRefreshing(true), and the load-more path reports through showMoreMessages
 * and showRefreshing(false).
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.BusinessMsgContract;
import com.galderel.guis.core.Model.mine.BusinessMsgBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

import java.util.List;

public class BusinessMsgPresenter extends BasePresenter<BusinessMsgContract.BusinessMsgView> implements BusinessMsgContract.BusinessMsgPresenter {

    private ApiRepository api;
    public BusinessMsgPresenter(ApiRepository api) {
        this.api = api;
    }

    /**
     * A non-empty list goes to showMessages. An empty page and a failed request both end with
     * showRefreshing(true).
     */
    @Override
    public void loadBusinessMsgs(Context context,int page, int rows) {
        addDisposable(api.getBusinessMessages(page,rows)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object entity) {
                        handleMessages((List<BusinessMsgBean>) entity);
                    }

                    public void handleMessages(List<BusinessMsgBean> messages) {
                        if(messages.size() > 0){
                            view.showMessages(messages);
                        }else{
                            view.showRefreshing(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so HttpSubscriber's shared error handling
                        // happens before showRefreshing is called.
                        super.onError(e);
                        view.showRefreshing(true);
                    }
                }));
    }

    /**
     * Same request as loadBusinessMsgs for a later page. An empty result or an error calls
     * showRefreshing(false) here, which separates this path from the first load.
     */
    @Override
    public void loadMoreBusinessMsgs(Context context,int page, int rows) {
        addDisposable(api.getBusinessMessages(page,rows)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object entity) {
                        handleMoreMessages((List<BusinessMsgBean>) entity);
                    }

                    public void handleMoreMessages(List<BusinessMsgBean> messages) {
                        if(messages.size() > 0){
                            view.showMoreMessages(messages);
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
