package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.TransferContract;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

/**
 * Presenter for verifying the real name with a name and an ID card number.
 */
public class AccountPresenter extends BasePresenter<TransferContract.TransferView>
        implements TransferContract.TransferPresenter {


    private ApiRepository apiService;
    public AccountPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }


    @Override
    public void authRealName(Context context, String realName, String idCard) {
        addDisposable(apiService.authRealName(realName,idCard)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((EmptyBean) o);
                    }

                    public void onSuccess(EmptyBean data) {
                        // The view gets back the name and ID number that were sent, not values
                        // from the response. The EmptyBean payload is not read beyond the cast.
                        view.onRealNameVerified(realName,idCard);
                    }
                })
        );
    }

}
