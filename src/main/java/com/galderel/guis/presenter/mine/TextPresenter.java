/*
 * Sends an amount to api.deposit and passes the String result, through a cast in onNext, to
 * view.showChargePage.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.NicknameContract;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

/**
 * Presenter for the top-up screen. It makes one deposit request for the amount and hands the
 * returned page address to the view.
 */
public class TextPresenter extends BasePresenter<NicknameContract.NicknameView> implements NicknameContract.NicknamePresenter{

    private ApiRepository api;
    public TextPresenter(ApiRepository api) {
        this.api = api;
    }

    @Override
    public void charge(Context context,long amount) {
        // The long amount goes to the request unchanged. No range or sign check happens before the
        // call.
        addDisposable(api.deposit(amount)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object entity) {
                        // handleResult must deliver a String here, or the cast throws before
                        // showChargePage runs.
                        handleChargeUrl((String) entity);
                    }

                    public void handleChargeUrl(String url) {
                        view.showChargePage(url);
                    }

                }));
    }
}
