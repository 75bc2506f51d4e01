package com.galderel.guis.contract.login;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.ForgetPasswordBean;

/**
 * 注册
 * ================================================
 */
public interface RegisterContract {
    interface RegisterPresenter extends Presenter {

    }

    /**
     * Field values come back one per call. showResult reuses ForgetPasswordBean as its type, and
     * there is hideLoading but no showLoading.
     */
    interface RegisterView extends ErrorView {
        void showPhone(String phone);
        void showPassword(String password);
        void showConfirm(String confirm);
        void showCode(String code);
        void showResult(ForgetPasswordBean forgetPasswordBean);
        void hideLoading();
    }
}
