/*
 * Loads pages of messages of a given type for a HappyMsgView. The caller's type goes to
 * getHappyMessages ahead of page and rows, and it is passed back in every view callback, so one
 * view can keep several types apart. The first load and the load-more path differ only in which
 * view callbacks they use.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.HappyMsgContract;
import com.galderel.guis.core.Model.mine.HappyMsgBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

import java.util.List;

public class HappyMsgPresenter extends BasePresenter<HappyMsgContract.HappyMsgView> implements HappyMsgContract.HappyMsgPresenter {

    private ApiRepository api;
    public HappyMsgPresenter(ApiRepository api) {
        this.api = api;
    }

    @Override
    public void loadHappyMsgs(Context context,int page, int rows,int type) {
        addDisposable(api.getHappyMessages(type,page,rows)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object entity) {
                        handleHappyMsgs((List<HappyMsgBean>) entity);
                    }

                    // Only an empty page calls showRefreshing(true, type). A failure goes through
                    // HttpSubscriber's onError alone, because the override below only calls super.
                    public void handleHappyMsgs(List<HappyMsgBean> happyMsgs) {
                        if(happyMsgs.size() > 0){
                            view.showHappyMsgs(happyMsgs, type);
                        }else{
                            view.showRefreshing(true, type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void loadMoreHappyMsgs(Context context,int page, int rows,int type) {
        addDisposable(api.getHappyMessages(type,page,rows)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object entity) {
                        handleMoreHappyMsgs((List<HappyMsgBean>) entity);
                    }

                    // Empty pages call showRefreshing(false, type). This subscriber has no onError
                    // override, so errors are left entirely to HttpSubscriber.
                    public void handleMoreHappyMsgs(List<HappyMsgBean> happyMsgs) {
                        if(happyMsgs.size() > 0){
                            view.showMoreHappyMsgs(happyMsgs, type);
                        }else{
                            view.showRefreshing(false, type);
                        }
                    }
                }));
    }
}
