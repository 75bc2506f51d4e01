/*
 * Changes the user's password in three steps: local checks on the three inputs, the update
 * request, and then a logout request. Each failed check shows a toast and returns before any
 * request is made. The view receives showResult only after both the update and the logout succeed.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.UpdatePasswordContract;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.Model.mine.UpdatePasswordBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ToastUtils;

public class PasswordChangePresenter extends BasePresenter<UpdatePasswordContract.UpdatePasswordView> implements UpdatePasswordContract.UpdatePasswordPresenter{

    private ApiRepository apiService;

    public PasswordChangePresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    @Override
    public void updatePassword(Context context, String oldPwd, String newPwd, String rePwd) {
        // Checks run in order old, new, confirm, then match, and the first failure wins: an empty
        // old password with mismatched new ones shows only the old-password toast.
        if(AppUtils.isEmpty(oldPwd)){
            ToastUtils.show("旧密码不能为空!");
            return;
        }
        if(AppUtils.isEmpty(newPwd)){
            ToastUtils.show("新密码不能为空!");
            return;
        }
        if(AppUtils.isEmpty(rePwd)){
            // An empty confirmation gets the same message as an empty new password.
            ToastUtils.show("新密码不能为空!");
            return;
        }
        // Reached only when all three are non-empty; equals is an exact, case-sensitive match.
        if(!newPwd.equals(rePwd)){
            ToastUtils.show("两次密码不一致");
            return;
        }
        addDisposable(apiService.updatePassword(oldPwd,newPwd)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    public void onNext(Object o) {
                        handleResult((UpdatePasswordBean) o);
                    }
                    void handleResult(UpdatePasswordBean result){
                        // A null result stops here: no logout and no view callback.
                        if(result != null){
                            finishPasswordChange(context, result);
                        }
                    }
                })
        );
    }

    @Override
    public void finishPasswordChange(Context context, UpdatePasswordBean result) {
        // The update result is held by this subscriber and kept until logout succeeds; logout's
        // own EmptyBean payload is ignored.
        addDisposable(apiService.logout()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((EmptyBean) o);
                    }

                    void handleResult(EmptyBean bean) {
                        // Shows the result from the password update request, not anything returned
                        // by logout.
                        view.showResult(result);
                    }
                }));
    }
}
