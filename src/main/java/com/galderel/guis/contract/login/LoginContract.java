package com.galderel.guis.contract.login;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

public interface LoginContract {
    interface LoginPresenter extends Presenter {

    }

    interface LoginView extends ErrorView {
        /**
         * showError stands beside showErrorMsg; each implementation decides how they differ.
         */
        void showError(String msg);
    }
}
