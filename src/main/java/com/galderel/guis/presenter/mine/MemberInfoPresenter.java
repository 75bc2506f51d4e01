/*
 * Sends an account and nickname update and shows the member info that the request returns.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.MemberSettingContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

public class MemberInfoPresenter extends BasePresenter<MemberSettingContract.MemberSettingView> implements MemberSettingContract.MemberSettingPresenter {

    private ApiRepository api;
    public MemberInfoPresenter(ApiRepository api) {
        this.api = api;
    }

    @Override
    public void updateMemberInfo(Context context,String account,String nickName) {
        // The subscription is registered through addDisposable like every other request in these
        // presenters. The account and nickName are sent exactly as given, with no checks here.
        addDisposable(api.updateMemberInfo(account,nickName)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        // handleResult must yield a MemberInfo here, or the cast fails.
                        handleMemberInfo((MemberInfo) o);
                    }

                    // The view is refreshed from the returned MemberInfo, not from the account and
                    // nickName that were sent.
                    public void handleMemberInfo(MemberInfo memberInfo) {
                        view.showMemberInfo(memberInfo);
                    }

                }));
    }
}
