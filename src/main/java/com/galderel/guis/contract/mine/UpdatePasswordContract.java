/*
 * Password change contract: the presenter sends the old password and the new one twice.
 * finishPasswordChange takes an UpdatePasswordBean, the same type the view's showResult receives.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.UpdatePasswordBean;

public interface UpdatePasswordContract {
    interface UpdatePasswordPresenter extends Presenter {

        void updatePassword(Context context, String oldPwd, String newPwd, String rePwd);
        void finishPasswordChange(Context context, UpdatePasswordBean result);
    }

    interface UpdatePasswordView extends ErrorView {
        void showResult(UpdatePasswordBean updatePasswordBean);
    }
}
