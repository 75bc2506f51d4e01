/*
 * Logs in with phone and password, then fetches member info for the view. login sends an empty
 * third argument, and only a non-null LoginBean leads on: the phone is saved to AppPrefs and
 * loadMemberInfo issues the second request, whose non-null MemberInfo goes to view.showMemberInfo.
 */
package com.galderel.guis.account;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.login.MemberInfoContract;
import com.galderel.guis.core.Model.LoginBean;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.AppPrefs;

public class LoginPresenter extends BasePresenter<MemberInfoContract.MemberInfoView> implements MemberInfoContract.MemberInfoPresenter {
    private ApiRepository apiService;

    public LoginPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    /**
     * 登录，成功后保存账号并获取会员信息
     */
    public void login(final Context context, String phone, final String passWord) {
        // A null bean ends the chain here, with no preference write and no member info request.
        addSubscribe(apiService.login(phone, passWord, "")
                .compose(ApiTransformers.<LoginBean>ioToMainThread())
                .compose(ApiTransformers.<LoginBean>handleResult())
                .subscribeWith(new HttpSubscriber<LoginBean>(view, context) {
                    @Override
                    public void onNext(LoginBean bean) {
                        handleLoginResult(bean);
                    }

                    public void handleLoginResult(LoginBean bean) {
                        if (bean != null) {
                            // commit writes synchronously before the member info request starts;
                            // the key "phone" holds the number of the last login that returned a
                            // bean.
                            AppPrefs.getPrefs().edit().putString("phone", phone).commit();
                            loadMemberInfo(context);
                        }
                    }
                }));
    }

    /**
     * Only called from handleLoginResult, so it always follows a login that returned a non-null
     * bean.
     */
    private void loadMemberInfo(final Context context) {
        addSubscribe(apiService.getMemberInfo()
                .compose(ApiTransformers.<MemberInfo>ioToMainThread())
                .compose(ApiTransformers.<MemberInfo>handleResult())
                .subscribeWith(new HttpSubscriber<MemberInfo>(view, context) {
                    @Override
                    public void onNext(MemberInfo bean) {
                        handleMemberInfo(bean);
                    }

                    public void handleMemberInfo(MemberInfo bean) {
                        if (bean != null) {
                            view.showMemberInfo(bean);
                        }
                    }
                }));
    }
}
