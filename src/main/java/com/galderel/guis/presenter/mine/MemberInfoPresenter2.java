package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.MemberAddContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

/**
 * Loads member info for the add-member screen. Only showMemberInfo and onMemberInfoFailed are
 * used on the view.
 */
public class MemberInfoPresenter2 extends BasePresenter<MemberAddContract.MemberAddView> implements MemberAddContract.MemberAddPresenter {

    private ApiRepository apiService;

    public MemberInfoPresenter2(ApiRepository apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadMemberInfo(Context context) {
        addDisposable(apiService.getMemberInfo()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((MemberInfo) o);
                    }

                    // A null result and a failed request end the same way, with
                    // onMemberInfoFailed, so showMemberInfo never receives a null MemberInfo.
                    void handleResult(MemberInfo result) {
                        if (result != null) {
                            view.showMemberInfo(result);
                        } else {
                            view.onMemberInfoFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onMemberInfoFailed();
                    }
                })
        );
    }
}
