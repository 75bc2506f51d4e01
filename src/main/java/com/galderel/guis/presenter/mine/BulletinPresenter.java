/*
 * Loads pages of bulletins into a BulletinMsgView. Both methods send the same getBulletins request
 * with the caller's page and rows plus a fixed third argument of 3. They differ only in their view
 * callbacks: the first-load path uses showBulletins and showRefreshing(true), and the load-more
 * path uses showMoreBulletins and showRefreshing(false).
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.BulletinMsgContract;
import com.galderel.guis.core.Model.mine.BulletinMsgBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

import java.util.List;

public class BulletinPresenter extends BasePresenter<BulletinMsgContract.BulletinMsgView> implements BulletinMsgContract.BulletinMsgPresenter {

    private ApiRepository api;
    public BulletinPresenter(ApiRepository api) {
        this.api = api;
    }

    /**
     * An empty page and a failed request end the same way, with showRefreshing(true). A non-empty
     * list goes to showBulletins.
     */
    @Override
    public void loadBulletins(Context context,int page, int rows) {
        addDisposable(api.getBulletins(page,rows,3)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object entity) {
                        handleBulletins((List<BulletinMsgBean>) entity);
                    }

                    public void handleBulletins(List<BulletinMsgBean> bulletins) {
                        if(bulletins.size() > 0){
                            view.showBulletins(bulletins);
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
     * Used for later pages. An empty result or an error calls showRefreshing(false) instead, so
     * the view can tell which path ended without data.
     */
    @Override
    public void loadMoreBulletins(Context context,int page, int rows) {
        addDisposable(api.getBulletins(page,rows,3)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object entity) {
                        handleMoreBulletins((List<BulletinMsgBean>) entity);
                    }

                    public void handleMoreBulletins(List<BulletinMsgBean> bulletins) {
                        if(bulletins.size() > 0){
                            view.showMoreBulletins(bulletins);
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
